package app.config2;

import android.util.Log;
import api.ApiUrls;
import app.session.ActivityApi;
import app.session.CallbackRouter;
import app.session.SessionManager;
import d2.Result;

/**
 * The session's start-up requests: a client token, then the app's configuration.
 */
public abstract class AppConfigClient {
    public String tag;

    /** Logs a failed request; the request's own listener decides what the user sees. */
    public final void handleError(Result error) {
        Log.w(tag, "-> request failed with " + error.errorCode + ": " + error.body);
    }

    /** Asks for a client token; the listener gets the token JSON. */
    public final void checkSession(ResultListener listener) {
        b2.f_2 request = new b2.f_2(ApiUrls.withPath(ActivityApi.buildApiUrl(true), "token"));
        request.d = "token";
        request.a = 3;
        request.a("grant_type", "client_credentials");
        new b2.g_2(request).e(new CallbackRouter(listener, (SessionManager) this, 21));
    }

    /** Asks for the configuration of this app and language; the listener gets its JSON. */
    public final void fetchAppConfig(String token, String packageName, String language, ResultListener listener) {
        b2.d_2 request = new b2.d_2(ApiUrls.withPath(ActivityApi.buildApiUrl(false), "config?packageName=" + packageName + "&language=" + language));
        request.c = "config";
        request.a = 3;
        request.a("Bearer ".concat(token));
        new b2.g_2(request).e(new CallbackRouter(listener, (SessionManager) this, 22));
    }
}
