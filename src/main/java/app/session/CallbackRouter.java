/*
 * Adapts a networking string callback to a ResultListener for the activity requests SessionManager
 * sends. An instance is built with the listener, the owning SessionManager and an index, and when
 * the request finishes the index selects a branch in onError or onResponse. Most indices,
 * including any unlisted value, pass through CallbackHandler; indices 17 to 20 instead give errors
 * to owner.handleError and then deliver the error or response straight to the listener.
 * sendActivity passes index 0 and sendAudioEvent passes index 1, so both take the CallbackHandler
 * path.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public final class CallbackRouter implements StringRequestListener {
    /**
     * Branch selector fixed at construction; it never changes, so one instance takes the same
     * branch group in both callbacks.
     */
    public final int index;
    /**
     * Listener that receives the outcome, either through CallbackHandler or directly for indices
     * 17 to 20.
     */
    public final ResultListener delegate;
    /**
     * SessionManager passed to CallbackHandler.handleFailure and, for indices 17 to 20, given the
     * error through handleError.
     */
    public final SessionManager owner;

    /**
     * Nothing is validated here, so null arguments are stored as given.
     */
    public CallbackRouter(ResultListener delegate, SessionManager owner, int index) {
        this.index = index;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final void onError(ANError result) {
        // Fields are copied into locals once so every branch reads the same references.
        ResultListener delegate = this.delegate;
        SessionManager owner = this.owner;
        switch (index) {
            // Cases 0 to 16 are identical; index 0 from sendActivity and index 1 from
            // sendAudioEvent land here.
            case 0:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 1:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 2:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 3:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 4:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 5:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 6:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 7:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 8:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 9:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 10:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 11:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 12:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 13:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 14:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 15:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 16:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 17:
                // Throws before anything else runs if the error is null, so neither the owner nor
                // the listener hears of it.
                Intrinsics.checkNotNullParameter(result, "anError");
                // The owner handles the error before the listener's onError is called.
                owner.handleError(result);
                new String();
                delegate.onError(result);
                return;
            case 18:
                // Cases 18 to 20 behave exactly as case 17.
                Intrinsics.checkNotNullParameter(result, "anError");
                owner.handleError(result);
                new String();
                delegate.onError(result);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(result, "anError");
                owner.handleError(result);
                new String();
                delegate.onError(result);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(result, "anError");
                owner.handleError(result);
                new String();
                delegate.onError(result);
                return;
            // Cases 21 to 28 share the CallbackHandler path with cases 0 to 16.
            case 21:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 22:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 23:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 24:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 25:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 26:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 27:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            case 28:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
            // Any index outside 0 to 28, including negatives, takes the CallbackHandler path too,
            // so an unexpected index still reaches handleFailure.
            default:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
        }
    }

    @Override
    public final void onResponse(String str) {
        ResultListener delegate = this.delegate;
        switch (index) {
            // Same index grouping as onError: 0 to 16, 21 to 28 and the default route through
            // CallbackHandler.
            case 0:
                // handleSuccess receives only the listener and the body, not the owner.
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 1:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 2:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 3:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 4:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 5:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 6:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 7:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 8:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 9:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 10:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 11:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 12:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 13:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 14:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 15:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 16:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 17:
                // A null body throws here instead of reaching the listener; cases 18 to 20 repeat
                // this branch.
                Intrinsics.checkNotNullParameter(str, "response");
                new String();
                delegate.onResponse(str);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(str, "response");
                new String();
                delegate.onResponse(str);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(str, "response");
                new String();
                delegate.onResponse(str);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(str, "response");
                new String();
                delegate.onResponse(str);
                return;
            case 21:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 22:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 23:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 24:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 25:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 26:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 27:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            case 28:
                CallbackHandler.handleSuccess(delegate, str);
                return;
            // Unlisted indices fall through to handleSuccess, mirroring the default in onError.
            default:
                CallbackHandler.handleSuccess(delegate, str);
                return;
        }
    }
}
