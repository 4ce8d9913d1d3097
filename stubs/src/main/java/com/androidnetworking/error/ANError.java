package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's ANError (the library is not served): how a request
 * failed. errorCode is the HTTP status, or 0 when no answer came; errorBody is the answer's body.
 */
public class ANError extends Exception {
    public final int errorCode;
    public final String errorBody;

    public ANError(int errorCode, String body, Throwable cause) {
        super("HTTP " + errorCode, cause);
        this.errorCode = errorCode;
        this.errorBody = body;
    }
}
