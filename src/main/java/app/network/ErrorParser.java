package app.network;

/** Gives the text to show for a backend error. */
public final class ErrorParser {
    public static final ErrorParser instance = new ErrorParser();

    private ErrorParser() {
    }

    public String parseMessage(ErrorResponse response) {
        return response.message;
    }
}
