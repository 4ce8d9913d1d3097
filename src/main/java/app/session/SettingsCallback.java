/*
 * Adapts a networking string callback to a ResultListener for the settings request that
 * syncSettings sends with index 2. Every index, listed or not, takes the same branch: failures go
 * to CallbackHandler.handleFailure with the owner, the error twice and the listener, and responses
 * go to CallbackHandler.handleSuccess with the listener and the body, so the index does not change
 * behaviour.
 */
package app.session;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public final class SettingsCallback implements StringRequestListener {
    public final int index;
    public final ResultListener delegate;
    public final SessionManager owner;

    public SettingsCallback(ResultListener delegate, SessionManager owner, int index) {
        this.index = index;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final void onError(ANError result) {
        ResultListener delegate = this.delegate;
        // The owner is needed only on the failure side; onResponse never reads it.
        SessionManager owner = this.owner;
        switch (index) {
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
            default:
                CallbackHandler.handleFailure(owner, result, delegate, result);
                return;
        }
    }

    @Override
    public final void onResponse(String str) {
        ResultListener delegate = this.delegate;
        // Unlike CallbackRouter, no index here delivers the body straight to the listener or
        // checks it for null first.
        switch (index) {
            case 0:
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
            default:
                CallbackHandler.handleSuccess(delegate, str);
                return;
        }
    }
}
