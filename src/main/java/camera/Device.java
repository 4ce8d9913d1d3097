// Compile-only: Fotoapparat io.fotoapparat.hardware.Device (getCameraParameters, configuration,
// getScreenOrientation).
package camera;

import orientation.Orientation;

/**
 * Supplies the screen orientation, and the camera parameters for a given CameraController, through
 * abstract methods.
 */
public abstract class Device {
    public Configuration configuration;

    public abstract Object getCameraParameters(CameraController controller);

    public abstract Orientation getScreenOrientation();

    // Compile-only: io.fotoapparat.configuration.CameraConfiguration (frameProcessor).
    public static class Configuration {
        /**
         * Typed as Object, so readers must cast it.
         */
        public Object frameProcessor;
    }
}
