package d2;

/**
 * Stand-in for Fast Android Networking's ANError (the library is not served): how a request
 * failed. errorCode is the HTTP status, or 0 when no answer came; body is the answer's body.
 */
public class Result extends Exception {
    public final int errorCode;
    public final String body;

    public Result(int errorCode, String body, Throwable cause) {
        super("HTTP " + errorCode, cause);
        this.errorCode = errorCode;
        this.body = body;
    }
}
