/*
 * Presenter for a user image view that uploads imageFile as a multipart request to the users
 * endpoint for the current user id, authorised with the session's bearer token. Action 17 in
 * dispatchEvent triggers the upload before the event goes on to AccountPresenter, and the response
 * reaches a ResponseHandler through a SettingsCallback. imageFile must be set before that action
 * arrives, or nothing is sent.
 */
package app.user.presenter;

import android.content.Context;
import api.ApiUrls;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.MultiPartBuilder;
import com.sylafen.mypo.view.user.UserImageView;
import di.AppComponent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import model.BaseItem;
import app.account.AccountPresenter;
import app.account.ResponseHandler;
import screen.ScreenController;
import app.session.ActivityApi;
import app.session.SessionManager;
import app.session.SettingsCallback;
import kotlin.jvm.internal.Intrinsics;

public final class UserImagePresenter extends AccountPresenter {
    public File imageFile;
    public final UserImageView imageView;

    public UserImagePresenter(ScreenController view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.imageView = (UserImageView) view;
        this.tag = UserImagePresenter.class.getSimpleName();
    }

    public final void uploadImage() {
        File imageFile = this.imageFile;
        if (imageFile != null) {
            SessionManager sessionManager = AppComponent.getSessionManager();
            BaseItem userInfo = this.userInfo;
            // A null userInfo gives the literal id text "null", because String.valueOf maps a null
            // reference to that string.
            String id = String.valueOf(userInfo != null ? userInfo.id : null);
            Context context = getContext();
            ResponseHandler responseHandler = new ResponseHandler(this, 7);
            sessionManager.getClass();
            ActivityApi activityApi = AppComponent.getActivityApi();
            String accessToken = sessionManager.getAccessToken(context);
            SettingsCallback settingsCallback = new SettingsCallback(responseHandler, sessionManager, 5);
            activityApi.getClass();
            ActivityApi.buildApiUrl(true);
            // The upload URL joins the API base from buildApiUrl(true) with "users/" and the id.
            String url = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "users/", id);
            MultiPartBuilder request = new MultiPartBuilder(url);
            request.tag = "users";
            request.priority = 3;
            String authorization = "Bearer ".concat(accessToken);
            HashMap headers = request.headers;
            // Headers are held as a list per name; the bearer value is added only if that list
            // does not already contain it.
            List headerValues = (List) headers.get("Authorization");
            if (headerValues == null) {
                headerValues = new ArrayList<>();
                headers.put("Authorization", headerValues);
            }
            if (!headerValues.contains(authorization)) {
                headerValues.add(authorization);
            }
            com.androidnetworking.model.MultipartFileBody imageBody = new com.androidnetworking.model.MultipartFileBody(imageFile);
            HashMap files = request.multiPartFiles;
            // Files are grouped per form field; the image goes under field "image", appended to
            // any body already listed there.
            List fileBodies = (List) files.get("image");
            if (fileBodies == null) {
                fileBodies = new ArrayList<>();
            }
            fileBodies.add(imageBody);
            files.put("image", fileBodies);
            // Sent asynchronously; settingsCallback, wrapping responseHandler (built with code 7)
            // and the session manager, receives the response string.
            new ANRequest(request).getAsString(settingsCallback);
        }
    }

    @Override
    public final void dispatchEvent(int action, List data) {
        // Action 17 starts the upload, and every action, 17 included, is still forwarded to the
        // parent afterwards.
        if (action == 17) {
            this.uploadImage();
        }
        super.dispatchEvent(action, data);
    }
}
