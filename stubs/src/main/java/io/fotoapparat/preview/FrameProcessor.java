package io.fotoapparat.preview;

/**
 * Stand-in for Fotoapparat's FrameProcessor (Fotoapparat is not served): would receive preview
 * frames; the stand-in camera streams none.
 */
public interface FrameProcessor {
    void process(Frame frame);
}
