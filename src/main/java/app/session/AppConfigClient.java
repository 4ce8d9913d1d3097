package app.session;

import android.util.Log;
import api.ApiUrls;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import com.androidnetworking.common.PostRequestBuilder;
import com.androidnetworking.error.ANError;

/**
 * The session's start-up requests: a client token, then the app's configuration.
 */
public abstract class AppConfigClient {
    public String tag;

    /** Logs a failed request; the request's own listener decides what the user sees. */
    public final void handleError(ANError error) {
        Log.w(tag, "-> request failed with " + error.errorCode + ": " + error.errorBody);
    }

    /** Asks for a client token; the listener gets the token JSON. */
    public final void requestClientToken(ResultListener listener) {
        PostRequestBuilder request = new PostRequestBuilder(ApiUrls.withPath(ActivityApi.buildApiUrl(true), "token"));
        request.tag = "token";
        request.priority = 3;
        request.addBodyParameter("grant_type", "client_credentials");
        new ANRequest(request).getAsString(new CallbackRouter(listener, (SessionManager) this, 21));
    }

    /** Asks for the configuration of this app and language; the listener gets its JSON. */
    public final void fetchAppConfig(String token, String packageName, String language, ResultListener listener) {
        GetRequestBuilder request = new GetRequestBuilder(ApiUrls.withPath(ActivityApi.buildApiUrl(false), "config?packageName=" + packageName + "&language=" + language));
        request.tag = "config";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(token));
        new ANRequest(request).getAsString(new CallbackRouter(listener, (SessionManager) this, 22));
    }
}
