package app.session;

import com.androidnetworking.error.ANError;

/** Hands a request's outcome on to the app's listener. */
public final class CallbackHandler {
    private CallbackHandler() {
    }

    public static void handleSuccess(ResultListener delegate, String body) {
        delegate.onResponse(body);
    }

    /** The session logs the failure, then the listener hears it. */
    public static void handleFailure(SessionManager owner, ANError error, ResultListener delegate, ANError forwarded) {
        owner.handleError(error);
        delegate.onError(forwarded);
    }
}
