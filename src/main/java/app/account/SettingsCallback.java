/*
 * Stores the settings reply for AccountPresenter. A non-null response body is written as plain
 * text under the KEY_SETTINGS preference with the presenter's context. Errors either get no
 * reaction or lead to a user token refresh, depending on the flag fixed at construction.
 */
package app.account;

import android.content.Context;

import app.session.ResultListener;
import kotlin.jvm.internal.Intrinsics;
import com.androidnetworking.error.ANError;
import di.AppComponent;
import storage.AppPreferences;

public final class SettingsCallback implements ResultListener {
    public final AccountPresenter host;
    /**
     * Fixed at construction and read only in onError; onResponse stores the settings whatever its
     * value.
     */
    public final boolean ignoreErrors;

    public SettingsCallback(AccountPresenter accountPresenter, boolean z) {
        this.host = accountPresenter;
        this.ignoreErrors = z;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        // With ignoreErrors set, errors are ignored entirely. Otherwise only auth errors trigger
        // refreshUserToken, with code 23 and no payload.
        if (this.ignoreErrors) {
            return;
        }
        if (AccountPresenter.isAuthError(result)) {
            Context context = accountPresenter.getContext();
            // The null payload means the refresh carries no arguments for code 23, unlike the
            // list-based retries elsewhere.
            accountPresenter.refreshUserToken(context, 23, null);
        }
    }

    @Override
    public void onResponse(String str) {
        // A null body writes nothing, so this call leaves KEY_SETTINGS untouched.
        if (str != null) {
            AppComponent.getSessionManager().getClass();
            Context context = this.host.getContext();
            // Throws if the presenter returns a null context, before anything is written.
            Intrinsics.checkNotNullParameter(context, "context");
            AppPreferences.putString(context, "KEY_SETTINGS", str);
        }
    }
}
