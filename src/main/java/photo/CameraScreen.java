package photo;

/**
 * Marks the camera screen. It declares nothing.
 */
public interface CameraScreen {
}
