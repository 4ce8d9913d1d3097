/*
 * Unchecked exception that always carries a fixed could-not-decode-bitmap message.
 */
package app.bitmap;

public final class BitmapDecodeException extends RuntimeException {
    public BitmapDecodeException() {
        super("Unable to decode bitmap");
    }
}
