// Compile-only: the Fotoapparat holder of the camera's Camera.Parameters.
package camera.settings;

import android.hardware.Camera;

public class CameraSettings {
    public Camera.Parameters cameraParameters;
}
