// Compile-only: Fotoapparat io.fotoapparat.hardware.Device (getCameraParameters, configuration).
package camera;

public abstract class Device {
    public Configuration configuration;

    public abstract Object getCameraParameters(CameraController controller);

    // Compile-only: io.fotoapparat.configuration.CameraConfiguration (frameProcessor).
    public static class Configuration {
        public Object frameProcessor;
    }
}
