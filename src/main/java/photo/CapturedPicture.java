// Compile-only: io.fotoapparat.result.Photo.
package photo;

public class CapturedPicture {
    /**
     * Neither the encoded image bytes nor rotationDegrees are kept; the object holds nothing.
     */
    public CapturedPicture(byte[] encodedImage, int rotationDegrees) {
    }
}
