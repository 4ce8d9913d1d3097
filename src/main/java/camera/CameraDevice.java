// Compile-only: Fotoapparat io.fotoapparat.hardware.Device (getScreenOrientation).
package camera;

import orientation.Orientation;

public abstract class CameraDevice {
    public abstract Orientation getScreenOrientation();
}
