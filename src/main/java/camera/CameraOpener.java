// Compile-only: the Fotoapparat suspend function that opens the camera.
package camera;

import kotlin.coroutines.Continuation;

public final class CameraOpener {
    public static Object openCamera(CameraOpener owner, Object argument, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
