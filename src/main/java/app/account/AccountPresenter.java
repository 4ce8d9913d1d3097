package app.account;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import api.ApiUrls;
import app.session.ActivityApi;
import app.session.CallbackRouter;
import app.session.SessionManager;
import app.ui.RunnableDispatcher;
import app.user.User;
import app.user.UserStorage;
import com.sylafen.mypo.view.login.LoginView;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.PostRequestBuilder;
import com.androidnetworking.error.ANError;
import di.AppComponent;
import java.io.File;
import java.util.List;
import models.AudioEvent;
import org.json.JSONArray;
import org.json.JSONException;
import screen.ScreenController;
import storage.AppPreferences;
import util.JsonUtils;

/**
 * Base of the screens' presenters: the screen it drives, the user, the tokens (client, user,
 * refresh) and the requests every screen shares. Hooks named on* are empty here; subclasses fill
 * the ones they need. A request that fails with 401 gets a new token and comes back through
 * dispatchEvent with its code, so the presenter that sent it can send it again.
 */
public class AccountPresenter {
    public String tag;
    public final ScreenController screenController;
    public List lastArgs;
    public User userInfo;
    public boolean apiError;
    public boolean networkError;
    public DownloadManager downloadManager;
    public long downloadId;
    /** The numeric id of what the presenter shows, when it has one. */
    public Integer shownId;
    private String purchaseType = "";

    public AccountPresenter(ScreenController screenController) {
        this.screenController = screenController;
        this.tag = getClass().getSimpleName();
    }

    public Context getContext() {
        return screenController instanceof Fragment ? ((Fragment) screenController).requireContext() : (Context) screenController;
    }

    public static boolean isAuthError(ANError error) {
        return error != null && error.errorCode == 401;
    }

    public boolean isLoggedIn() {
        return AppPreferences.contains(getContext(), "KEY_ACCESS_USER_TOKEN");
    }

    /** Runs when the screen is created: loads the user, then onCreate, initialize and loadData. */
    public void create() {
        if (isLoggedIn() && AppPreferences.contains(getContext(), "KEY_USER_DATA")) {
            userInfo = UserStorage.loadUser(getContext());
        }
        onCreate();
        initialize();
        loadData();
    }

    /** Called by a screen once its own views and listeners exist; empty here. */
    public void start(Object view, int flags, Object extra) {
    }

    /** Runs when the screen comes back into view (onRestart). */
    public void restart() {
        onStart();
    }

    /** With true, also sends what the user finished while away. */
    public void refreshActivitiesIf(boolean sendActivities) {
        if (sendActivities) {
            refreshActivities();
        }
    }

    public void resume() {
        onResume();
    }

    public void onCreate() {
    }

    public void initialize() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void loadData() {
    }

    public void refreshActivities() {
    }

    /** Shows the presenter's current state on its screen. */
    public void updateView() {
    }

    /** The screen comes back: its state is shown again (and fetched again where it decides). */
    public void refresh() {
        updateView();
    }

    public void onLoggedIn(boolean showOnboarding) {
    }

    public void onPurchaseDone() {
    }

    public void onCourseActivitiesRefresh() {
    }

    public void setRefreshing(boolean refreshing) {
    }

    /** Answers the retry of a request this class sends; subclasses answer their own codes. */
    public void dispatchEvent(int code, List args) {
        if (code == 10) {
            purchase(purchaseType, (String) args.get(0));
        } else if (code == 23) {
            AppComponent.getSessionManager().syncSettings(getContext(), new SettingsCallback(this, false));
        } else if (code == 99) {
            sendCompletedActivities();
        }
    }

    /** A failed login leaves no half session behind. */
    public void onLoginFailed() {
        signOut();
    }

    public void signOut() {
        SessionManager.clearSession(getContext());
    }

    /** The user token could not be renewed: the user signs in again. */
    public void handleExpiredSession() {
        Context context = getContext();
        SessionManager.clearSession(context);
        context.startActivity(new Intent(context, LoginView.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private PostRequestBuilder tokenRequest(String grantType) {
        PostRequestBuilder request = new PostRequestBuilder(ApiUrls.withPath(ActivityApi.buildApiUrl(true), "token"));
        request.tag = "token";
        request.priority = 3;
        request.addBodyParameter("grant_type", grantType);
        return request;
    }

    /** Gets a new client token, then dispatchEvent(code, args). */
    public void requestClientToken(Context context, int code, List args) {
        new ANRequest(tokenRequest("client_credentials")).getAsString(new CallbackRouter(new TokenCallback(context, this, code, args, 0), AppComponent.getSessionManager(), 24));
    }

    /** Renews the user token (a client token when no user is signed in), then dispatchEvent(code, args). */
    public void refreshUserToken(Context context, int code, List args) {
        if (!AppPreferences.contains(context, "KEY_USER_TOKEN")) {
            requestClientToken(context, code, args);
            return;
        }
        PostRequestBuilder request = tokenRequest("refresh_token");
        request.addBodyParameter("refresh_token", JsonUtils.getString(JsonUtils.parse(AppPreferences.getString(context, "KEY_USER_TOKEN")), "refresh_token"));
        new ANRequest(request).getAsString(new CallbackRouter(new TokenCallback(context, this, code, args, 1), AppComponent.getSessionManager(), 25));
    }

    /** Signs in with email and password; then onLoggedIn(showOnboarding). */
    public void loginWithPassword(Context context, String email, String password, boolean showOnboarding) {
        PostRequestBuilder request = tokenRequest("password");
        request.addBodyParameter("username", email);
        request.addBodyParameter("password", password);
        new ANRequest(request).getAsString(new CallbackRouter(new LoginCallback(context, this, showOnboarding), AppComponent.getSessionManager(), 26));
    }

    /** Tells the backend about a purchase made in the store; then onPurchaseDone(). */
    public void purchase(String type, String id) {
        purchaseType = type;
        Context context = getContext();
        PostRequestBuilder request = new PostRequestBuilder(ApiUrls.withPath(ActivityApi.buildApiUrl(true), "purchases"));
        request.tag = "purchases";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(AppComponent.getSessionManager().getAccessToken(context)));
        request.addBodyParameter("type", type);
        request.addBodyParameter("id", id);
        new ANRequest(request).getAsString(new CallbackRouter(new ParsedCallback(this, id, 0), AppComponent.getSessionManager(), 27));
    }

    /** Reports an event of the app. */
    public void logEvent(String event, Object value) {
        String text = value == null ? null : String.valueOf(value);
        AppComponent.getSessionManager().sendActivity("app", event, "event", text, getContext(), new ActivityNotifier(this, "app", event, "event", text));
    }

    /** Sends the audios finished offline that the backend does not have yet. */
    public void sendCompletedActivities() {
        try {
            Context context = getContext();
            JSONArray events = SessionManager.getCompletedAudios(context);
            for (int i = 0; i < events.length(); i++) {
                AudioEvent event = new AudioEvent(events.getJSONObject(i));
                if (!event.alreadySent) {
                    AppComponent.getSessionManager().sendAudioEvent(event.audioId, "completed", event.playerTime, event.timestamp, context, new TaskCallback(this, event, 0));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Follows the running download until it ends. */
    public void updateProgress() {
        new RunnableDispatcher(this, 6).run();
    }

    public File getFolder(String path) {
        return new File(getContext().getExternalFilesDir(null), path);
    }
}
