// Compile-only: the Fotoapparat Camera.PreviewCallback that feeds the preview stream.
package preview;

import android.hardware.Camera;

public class FrameCallback implements Camera.PreviewCallback {
    public FrameCallback(camera.CameraController.PreviewStream previewStream) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        throw new UnsupportedOperationException();
    }
}
