// Compile-only: a Fotoapparat internal held across suspension.
package capture;

public class CaptureRequest {
}
