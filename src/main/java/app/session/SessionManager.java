/*
 * Keeps the signed-in session in app preferences and sends session-related requests. Static
 * helpers read, write and remove preference keys for tokens, premium status, onboarding, settings,
 * downloaded courses and completed audio events. Instance methods read the access token through
 * AuthTokens and issue network calls through ActivityApi, with CallbackRouter or SettingsCallback
 * routing each reply to a ResultListener. Requests carry whichever access token saveToken last
 * stored, and clearSession removes those keys again. Methods that parse stored JSON rethrow
 * parsing errors unchanged.
 */
package app.session;

import android.content.Context;

import di.SingletonInitializer;
import app.user.UserStorage;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import com.sylafen.mypo.application.BaseApplication;

import di.AppComponent;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import models.AudioEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;
import util.result.Lazy;
import storage.AppPreferences;

import api.ApiUrls;
import kotlin.jvm.internal.Intrinsics;

public final class SessionManager extends AppConfigClient {
    public static final Lazy lazyInstance = new Lazy(SingletonInitializer.SESSION_MANAGER);

    public SessionManager() {
        // tag is the inherited field; it becomes "SessionManager" and is checked non-null in
        // getAccessToken and removeSentEvent.
        this.tag = SessionManager.class.getSimpleName();
    }

    public static void removeUpdateHomeFlag(Context context) {
        AppPreferences.remove(context, "KEY_UPDATE_HOME");
    }

    /**
     * Removes token, user, premium, downloaded course, last-login and onboarding-news keys, so
     * neither access token key remains. KEY_PASSWORD, KEY_SETTINGS,
     * KEY_FINGERPRINT_LAST_LOGGED_GOOGLE and the completed audio list are left in place.
     */
    public static void clearSession(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppPreferences.remove(context, "KEY_TOKEN");
        AppPreferences.remove(context, "KEY_ACCESS_TOKEN");
        AppPreferences.remove(context, "KEY_USER_TOKEN");
        AppPreferences.remove(context, "KEY_ACCESS_USER_TOKEN");
        AppPreferences.remove(context, "KEY_USER_DATA");
        AppPreferences.remove(context, "KEY_USER_PREMIUM_GOOGLE_PLAY");
        AppPreferences.remove(context, "KEY_DOWNLOADED_COURSES_DATA");
        AppPreferences.remove(context, "KEY_LAST_LOGGED_GOOGLE_FACEBOOK");
        AppPreferences.remove(context, "KEY_APP_ONBOARDING_NEWS_VIEWED_VERSION");
    }

    public static JSONArray getCompletedAudios(Context context) throws JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = AppPreferences.getString(context, "KEY_ACTIVITY_COMPLETED_AUDIOS");
        Intrinsics.checkNotNullExpressionValue(str, "loadValue(context, KEY_ACTIVITY_COMPLETED_AUDIOS)");
        // An empty stored string yields an empty array; otherwise the text must be a JSON array,
        // or the org.json constructor throws JSONException.
        if (!(str.length() > 0)) {
            return new JSONArray();
        }
        String str2 = AppPreferences.getString(context, "KEY_ACTIVITY_COMPLETED_AUDIOS");
        Intrinsics.checkNotNullExpressionValue(str2, "loadValue(context, KEY_ACTIVITY_COMPLETED_AUDIOS)");
        return new JSONArray(str2);
    }

    public static boolean lastLoginWasGoogle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the key's presence counts and its stored value is never read; clearSession does not
        // remove this key.
        return AppPreferences.contains(context, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE");
    }

    public static boolean isUpdateHomeSet(Context context) {
        return AppPreferences.getBoolean(context, "KEY_UPDATE_HOME");
    }

    public static boolean hasPreUrl(Context context) {
        return AppPreferences.contains(context, "KEY_PRE_URL");
    }

    public static boolean isUserPremium(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checks run in order: the application-wide bypass flag, the stored user's premium field,
        // then the Google Play flag; the first true answer wins.
        if (BaseApplication.bypassPremium) {
            return true;
        }
        AppComponent.getUserStorage().getClass();
        if (UserStorage.loadUser(context).premium) {
            return true;
        }
        // Without a Google Play entry the user is not premium; with one, its stored boolean
        // decides.
        if (!AppPreferences.contains(context, "KEY_USER_PREMIUM_GOOGLE_PLAY")) {
            return false;
        }
        return AppPreferences.getBoolean(context, "KEY_USER_PREMIUM_GOOGLE_PLAY");
    }

    public static String getOnboardingData(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = AppPreferences.getString(context, "KEY_APP_ONBOARDING_DATA");
        Intrinsics.checkNotNullExpressionValue(str, "loadValue(context, KEY_APP_ONBOARDING_DATA)");
        return str;
    }

    public static String getDownloadedCoursesData(Context context) {
        String str = AppPreferences.getString(context, "KEY_DOWNLOADED_COURSES_DATA");
        Intrinsics.checkNotNullExpressionValue(str, "loadValue(context, KEY_DOWNLOADED_COURSES_DATA)");
        return str;
    }

    public static String getSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = AppPreferences.getString(context, "KEY_SETTINGS");
        Intrinsics.checkNotNullExpressionValue(str, "loadValue(context, KEY_SETTINGS)");
        return str;
    }

    /**
     * Delegates to AuthTokens.getAccessToken, so the user access token is preferred when one was
     * saved.
     */
    public final String getAccessToken(Context context) {
        Intrinsics.checkNotNullExpressionValue(this.tag, "tag");
        Intrinsics.checkNotNullParameter("-> getAccessToken = ".concat(AuthTokens.getAccessToken(context)), "message");
        return AuthTokens.getAccessToken(context);
    }

    public static void markUpdateHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppPreferences.putBoolean(context, "KEY_UPDATE_HOME", true);
    }

    /**
     * Only the password is null-checked; it is stored as given under KEY_PASSWORD.
     */
    public static void savePassword(Context context, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        AppPreferences.putString(context, "KEY_PASSWORD", password);
    }

    /**
     * A null token returns before anything is written. isUser picks the key pair: true stores the
     * raw JSON under KEY_USER_TOKEN and its access_token under KEY_ACCESS_USER_TOKEN, while false
     * uses KEY_TOKEN and KEY_ACCESS_TOKEN.
     */
    public static void saveToken(Context context, String token, boolean isUser) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (token == null) {
            return;
        }
        String tokenKey = isUser ? "KEY_USER_TOKEN" : "KEY_TOKEN";
        // The raw token is stored before parsing, so if the JSON fails to parse the raw value is
        // kept but the access token key keeps its previous value.
        AppPreferences.putString(context, tokenKey, token);
        try {
            // lets the catch below compile; the JSON helpers throw JSONException undeclared
            if (false) {
                throw (JSONException) null;
            }
            JSONObject json = JsonUtils.parse(token);
            if (isUser) {
                String accessToken = JsonUtils.getString(json, "access_token");
                JsonUtils.getInt(json, "expires_in");
                JsonUtils.getString(json, "token_type");
                JsonUtils.getString(json, "user_id");
                JsonUtils.getString(json, "scope");
                JsonUtils.getString(json, "refresh_token");
                AppPreferences.putString(context, "KEY_ACCESS_USER_TOKEN", accessToken);
                return;
            }
            String accessToken2 = JsonUtils.getString(json, "access_token");
            JsonUtils.getInt(json, "expires_in");
            JsonUtils.getString(json, "token_type");
            JsonUtils.getString(json, "user_id");
            JsonUtils.getString(json, "scope");
            JsonUtils.getString(json, "refresh_token");
            AppPreferences.putString(context, "KEY_ACCESS_TOKEN", accessToken2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops every stored completed-audio event whose audioId equals alreadySent and writes the
     * rest back. Example: stored events with ids a, b, a and alreadySent a leave only b.
     * alreadySent must be non-null, as it is concatenated into a message first.
     */
    public final void removeSentEvent(Context context, String alreadySent) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullExpressionValue(this.tag, "tag");
            Intrinsics.checkNotNullParameter("-> removeSentEventCompleted alreadySent = ".concat(alreadySent), "message");
            AppComponent.getSessionManager().getClass();
            JSONArray jsonArray = getCompletedAudios(context);
            JSONArray jsonArrayNew = new JSONArray();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.getJSONObject(i)");
                // Kept events are rebuilt as AudioEvent objects and reserialized by Gson with null
                // fields omitted, so the stored form is Gson's rendering rather than the original
                // text.
                AudioEvent audioEvent = new AudioEvent(jsonObject);
                if (!Intrinsics.areEqual(audioEvent.audioId, alreadySent)) {
                    Gson serializer = new Gson();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // lets the catch below compile; the writer throws IOException undeclared
                        if (false) {
                            throw (IOException) null;
                        }
                        JsonWriter jsonWriter = new JsonWriter(stringWriter);
                        jsonWriter.setSerializeNulls(false);
                        serializer.toJson(audioEvent, AudioEvent.class, jsonWriter);
                    } catch (IOException e) {
                        // Writer failures become Gson's unchecked JsonIOException.
                        throw new JsonIOException(e);
                    }
                    String json = stringWriter.toString();
                    jsonArrayNew.put(new JSONObject(json));
                }
            }
            SessionManager sessionManager = AppComponent.getSessionManager();
            String string2 = jsonArrayNew.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "jsonArrayNew.toString()");
            sessionManager.getClass();
            AppPreferences.putString(context, "KEY_ACTIVITY_COMPLETED_AUDIOS", string2);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Fetches settings with a GET to the language-specific "settings" path using the current
     * access token; SettingsCallback with index 2 routes the reply to resultListener, and the
     * response is handed on rather than stored.
     */
    public final void syncSettings(Context context, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityApi activityApi = AppComponent.getActivityApi();
        String accessToken = getAccessToken(context);
        SettingsCallback callback = new SettingsCallback(resultListener, this, 2);
        activityApi.getClass();
        ActivityApi.buildApiUrl(true);
        String url = ApiUrls.withPath(ActivityApi.buildApiUrl(true), "settings");
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "settings";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(accessToken));
        new ANRequest(request).getAsString(callback);
    }

    public static JSONArray getDownloadedCourseList(Context context) {
        try {
            // Reads the stored string twice; an empty value gives an empty array, and malformed
            // text rethrows JSONException unchanged.
            if (getDownloadedCoursesData(context).length() > 0) {
                return new JSONArray(getDownloadedCoursesData(context));
            }
            return new JSONArray();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Posts a generic activity with no timestamp; CallbackRouter index 0 routes the reply.
     */
    public final void sendActivity(String objectType, String objectId, String logType, String value, Context context, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityApi activityApi = AppComponent.getActivityApi();
        String accessToken = getAccessToken(context);
        CallbackRouter callbackRouter = new CallbackRouter(resultListener, this, 0);
        activityApi.getClass();
        ActivityApi.postActivity(objectType, objectId, logType, value, null, accessToken, callbackRouter);
    }

    /**
     * Posts with objectType fixed to "audio" and the given timestamp, which may be null to omit
     * it; replies go through CallbackRouter index 1.
     */
    public final void sendAudioEvent(String objectId, String logType, String value, Long timestamp, Context context, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityApi activityApi = AppComponent.getActivityApi();
        String accessToken = getAccessToken(context);
        CallbackRouter callbackRouter = new CallbackRouter(resultListener, this, 1);
        activityApi.getClass();
        ActivityApi.postActivity("audio", objectId, logType, value, timestamp, accessToken, callbackRouter);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause,
        // and the declared return type lets callers write throw rethrow(t) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
