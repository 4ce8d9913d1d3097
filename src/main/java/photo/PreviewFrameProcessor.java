package photo;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;

/**
 * The camera screen's preview frame processor. It does nothing with the frames.
 */
public final class PreviewFrameProcessor implements FrameProcessor {
    @Override
    public void process(Frame frame) {
    }
}
