// Compile-only: a Fotoapparat internal held across suspension.
package snapshot;

public class CameraSnapshot {
}
