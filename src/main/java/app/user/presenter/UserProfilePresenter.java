/*
 * Presenter for a user profile view that fetches the locally stored user's profile with an
 * authorised GET request to the profile endpoint. Action 29 in dispatchEvent triggers loadProfile;
 * no action is forwarded to AccountPresenter. The response string goes to a CallbackRouter that
 * wraps a ResponseHandler and the session manager.
 */
package app.user.presenter;

import android.content.Context;
import api.ApiUrls;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import com.sylafen.mypo.view.user.UserProfileView;
import di.AppComponent;
import java.util.List;
import model.BaseItem;
import app.account.AccountPresenter;
import app.account.ResponseHandler;
import screen.ScreenController;
import app.session.ActivityApi;
import app.session.CallbackRouter;
import app.session.SessionManager;
import app.user.UserStorage;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfilePresenter extends AccountPresenter {
    public final UserProfileView profileView;

    public UserProfilePresenter(ScreenController view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.profileView = (UserProfileView) view;
        this.tag = UserProfilePresenter.class.getSimpleName();
    }

    public final void loadProfile() {
        UserStorage userStorage = AppComponent.getUserStorage();
        Context context = getContext();
        userStorage.getClass();
        BaseItem user = UserStorage.loadUser(context);
        SessionManager sessionManager = AppComponent.getSessionManager();
        // The stored user must be non-null, since its id is read directly; the id becomes text
        // through String.valueOf.
        String id = String.valueOf(user.id);
        Context sessionContext = getContext();
        ResponseHandler responseHandler = new ResponseHandler(this, 8);
        sessionManager.getClass();
        ActivityApi activityApi = AppComponent.getActivityApi();
        String accessToken = sessionManager.getAccessToken(sessionContext);
        CallbackRouter callbackRouter = new CallbackRouter(responseHandler, sessionManager, 27);
        activityApi.getClass();
        ActivityApi.buildApiUrl(true);
        // The profile URL is the API base from buildApiUrl(true) plus "profile/" and the stored
        // user's id.
        String url = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "profile/", id);
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "profile";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(accessToken));
        // Runs asynchronously; callbackRouter, built with code 27, receives the response string.
        new ANRequest(request).getAsString(callbackRouter);
    }

    @Override
    public final void dispatchEvent(int action, List data) {
        // Actions other than 29 are dropped, since super.dispatchEvent is not called here.
        if (action == 29) {
            this.loadProfile();
        }
    }
}
