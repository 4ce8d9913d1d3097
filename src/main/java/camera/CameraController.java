// Compile-only: Fotoapparat io.fotoapparat.hardware.CameraDevice (takePicture, updateParameters, logger,
// previewStream).
package camera;

import android.hardware.Camera;

import java.util.List;

import io.fotoapparat.log.Logger;

import kotlin.coroutines.Continuation;

/**
 * Holds the logger and the preview stream that subclasses and callers share.
 */
public abstract class CameraController {
    public Logger logger;
    public PreviewStream previewStream;

    public abstract void updateParameters(Object parameters);

    /**
     * Takes its receiver as owner and a Continuation last, the shape of a Kotlin suspend function
     * seen from Java. It always throws UnsupportedOperationException.
     */
    public static Object takePicture(CameraController owner, Object argument, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    // Compile-only: io.fotoapparat.preview.PreviewStream.
    public abstract static class PreviewStream {
        /**
         * Raw List, so element types are not checked.
         */
        public List frameProcessors;
        public Camera camera;
        public io.fotoapparat.parameter.Resolution previewResolution;

        /**
         * Any Object is accepted as a frame processor.
         */
        public abstract void addFrameProcessor(Object frameProcessor);
    }
}
