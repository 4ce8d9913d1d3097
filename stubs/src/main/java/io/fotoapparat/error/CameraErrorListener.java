package io.fotoapparat.error;

import io.fotoapparat.exception.camera.CameraException;

/**
 * Stand-in for Fotoapparat's CameraErrorListener (Fotoapparat is not served). It hears camera
 * errors on the main thread.
 */
public interface CameraErrorListener {
    void onError(CameraException e);
}
