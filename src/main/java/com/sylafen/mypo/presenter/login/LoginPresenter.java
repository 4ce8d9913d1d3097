package com.sylafen.mypo.presenter.login;

import android.content.Context;
import android.content.Intent;

import api.ApiUrls;
import app.account.AccountPresenter;
import app.account.LoginCallback;
import app.session.ResultListener;
import app.session.ActivityApi;
import app.session.AuthTokens;
import app.session.CallbackRouter;
import app.session.SessionManager;
import app.transition.ActivityTransitions;
import app.user.User;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.login.LoginView;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import com.androidnetworking.common.PostRequestBuilder;
import com.androidnetworking.error.ANError;
import di.AppComponent;
import java.util.List;
import storage.AppPreferences;
import util.JsonUtils;

/**
 * Signs the user in (email and password, the fingerprint's stored password, or a Google sign-in
 * code), then fetches the signed-in user, keeps it as the current and the last logged user, and
 * opens the home screen.
 */
public final class LoginPresenter extends AccountPresenter {
    public final LoginView loginView;
    /** Whether the sign-in under way is a Google one; the fingerprint panel depends on it. */
    public boolean googleLogin;

    public LoginPresenter(LoginView view) {
        super(view);
        this.loginView = view;
        this.tag = LoginPresenter.class.getSimpleName();
    }

    /** The password of the login under way; stored once the server accepts it. */
    private String password;

    /** The accepted password is kept so that the fingerprint can sign the last user in again. */
    public void login(String email, String password) {
        googleLogin = false;
        this.password = password;
        loginWithPassword(getContext(), email, password, false);
    }

    /** Trades the server auth code of a Google sign-in for a user token. */
    public void loginWithGoogle(String serverAuthCode) {
        googleLogin = true;
        PostRequestBuilder request = new PostRequestBuilder(ApiUrls.withPath(ActivityApi.buildApiUrl(true), "token"));
        request.tag = "token";
        request.priority = 3;
        request.addBodyParameter("grant_type", "google");
        request.addBodyParameter("code", serverAuthCode);
        new ANRequest(request).getAsString(new CallbackRouter(new LoginCallback(getContext(), this, false), AppComponent.getSessionManager(), 26));
    }

    /** The user token is saved: the signed-in user comes next. */
    @Override
    public void onLoggedIn(boolean showOnboarding) {
        if (!googleLogin) {
            SessionManager.savePassword(getContext(), password);
        }
        loadSignedInUser();
    }

    @Override
    public void dispatchEvent(int code, List args) {
        if (code == 3) {
            loadSignedInUser();
            return;
        }
        super.dispatchEvent(code, args);
    }

    /** GET profile/<id>, answered with {"item":{user}}. */
    public void loadSignedInUser() {
        Context context = getContext();
        String url = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "profile/", AuthTokens.getUserId(context));
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "profile";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(AppComponent.getSessionManager().getAccessToken(context)));
        new ANRequest(request).getAsString(new CallbackRouter(new ResultListener() {
            @Override
            public void onResponse(String body) {
                onUserLoaded(body);
            }

            @Override
            public void onError(ANError error) {
                if (isAuthError(error)) {
                    refreshUserToken(getContext(), 3, null);
                    return;
                }
                screenController.handleEvent(error, 3);
                onLoginFailed();
            }
        }, AppComponent.getSessionManager(), 27));
    }

    /** Stores the user under both keys UserStorage reads, then leaves for the home screen. */
    void onUserLoaded(String body) {
        Context context = getContext();
        userInfo = new User(JsonUtils.getObject(JsonUtils.parse(body), "item"));
        AppPreferences.putString(context, "KEY_USER_DATA", body);
        AppPreferences.putString(context, "KEY_LAST_LOGGED_USER_DATA", body);
        if (googleLogin) {
            AppPreferences.putBoolean(context, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE", true);
        } else {
            AppPreferences.remove(context, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE");
        }
        loginView.startActivity(new Intent(loginView, HomeView.class));
        loginView.finish();
        ActivityTransitions.slideIn(loginView);
    }
}
