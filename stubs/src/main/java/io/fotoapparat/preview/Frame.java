package io.fotoapparat.preview;

/**
 * Stand-in for Fotoapparat's preview Frame (Fotoapparat is not served). The stand-in camera
 * streams no preview frames, so none is ever made.
 */
public final class Frame {
    private Frame() {
    }
}
