/*
 * Finishes a login request for AccountPresenter. On success, the returned string is saved as the
 * token through the session manager, and then onLoggedIn runs. On failure, the error goes to the
 * screen controller with code 2, and then onLoginFailed is called.
 */
package app.account;

import android.content.Context;

import app.session.ResultListener;
import com.androidnetworking.error.ANError;
import di.AppComponent;

/**
 * Same flow as TaskCallback kind 1, except that onLoggedIn gets showOnboarding instead of true.
 */
public final class LoginCallback implements ResultListener {
    public final Context context;
    public final AccountPresenter host;
    /**
     * Passed straight to onLoggedIn on success, and not read on the error path.
     */
    public final boolean showOnboarding;

    public LoginCallback(Context context, AccountPresenter accountPresenter, boolean z) {
        this.context = context;
        this.host = accountPresenter;
        this.showOnboarding = z;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        accountPresenter.screenController.handleEvent(result, 2);
        accountPresenter.onLoginFailed();
    }

    @Override
    public void onResponse(String str) {
        // The raw response body is what gets stored as the token.
        AppComponent.getSessionManager().saveToken(this.context, str, true);
        this.host.onLoggedIn(this.showOnboarding);
    }
}
