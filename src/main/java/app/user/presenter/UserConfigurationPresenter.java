/*
 * Drives the user configuration screen by casting its screen controller to UserConfigurationView
 * and answering action 44 from dispatchEvent. That action makes cancelAccount read the session's
 * access token, post to the cancel-account API path, and route the reply through CallbackRouter to
 * a ResponseHandler bound to this presenter.
 */
package app.user.presenter;

import android.content.Context;
import api.ApiUrls;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.PostRequestBuilder;
import com.sylafen.mypo.view.user.UserConfigurationView;
import di.AppComponent;
import java.util.List;
import app.account.AccountPresenter;
import app.account.ResponseHandler;
import screen.ScreenController;
import app.session.ActivityApi;
import app.session.CallbackRouter;
import app.session.SessionManager;
import kotlin.jvm.internal.Intrinsics;

public final class UserConfigurationPresenter extends AccountPresenter {
    public final UserConfigurationView configurationView;

    public UserConfigurationPresenter(ScreenController view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast throws ClassCastException unless the controller is a UserConfigurationView. The
        // null check above runs only after super(view), so a null view reaches the superclass
        // constructor first.
        this.configurationView = (UserConfigurationView) view;
        this.tag = UserConfigurationPresenter.class.getSimpleName();
    }

    /**
     * Sends a cancel-account request to the API, authorized with the session's access token. The
     * reply reaches ResponseHandler through CallbackRouter.
     */
    public final void cancelAccount() {
        SessionManager sessionManager = AppComponent.getSessionManager();
        Context context = getContext();
        ResponseHandler responseHandler = new ResponseHandler(this, 6);
        sessionManager.getClass();
        ActivityApi activityApi = AppComponent.getActivityApi();
        // The token comes from the context fetched above, so the request carries whatever token
        // the session holds when cancelAccount runs.
        String accessToken = sessionManager.getAccessToken(context);
        CallbackRouter callbackRouter = new CallbackRouter(responseHandler, sessionManager, 12);
        activityApi.getClass();
        ActivityApi.buildApiUrl(true);
        String url = ApiUrls.withPath(ActivityApi.buildApiUrl(true), "cancel-account");
        PostRequestBuilder request = new PostRequestBuilder(url);
        request.tag = "cancel-account";
        request.priority = 3;
        // String.concat throws NullPointerException when the access token is null.
        request.addAuthorizationHeader("Bearer ".concat(accessToken));
        // getAsString sends the request and hands the response body, as a string, to
        // callbackRouter rather than returning it here.
        new ANRequest(request).getAsString(callbackRouter);
    }

    @Override
    public final void dispatchEvent(int action, List data) {
        // Only action 44 is handled. Unlike UserImagePresenter, other actions are not passed to
        // super.
        if (action == 44) {
            this.cancelAccount();
        }
    }
}
