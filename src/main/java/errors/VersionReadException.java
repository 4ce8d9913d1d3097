package errors;

/** A stored version that cannot be read as a number. */
public final class VersionReadException extends Exception {
    public VersionReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
