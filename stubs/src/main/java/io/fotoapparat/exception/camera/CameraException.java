package io.fotoapparat.exception.camera;

/**
 * Stand-in for Fotoapparat's CameraException (Fotoapparat is not served): a camera that cannot
 * do what was asked.
 */
public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }
}
