package app.user;

import android.content.Context;

import org.json.JSONObject;

import app.config2.ConfigType;
import app.prefs.PreferencesSerializer;
import app.session.AuthTokens;
import app.session.SessionManager;

import app.runtime.Intrinsics;

import app.di.AppComponent;

import app.util.JsonHelper;
import app.util.MediaScanner;

import util.result.Lazy;

public final class UserStorage extends MediaScanner {
    public static final Lazy provider = new Lazy(ConfigType.TYPE_28);

    /**
     * Rebuilds the user saved at the last login; loadUser reads the current user instead.
     */
    public static User loadLastLoggedUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Lazy sessionLogger = SessionManager.sessionLogger;
        AppComponent.get();
        Lazy authLogger = AuthTokens.authLogger;
        PreferencesSerializer.getInstance();
        // The stored JSON must wrap the user fields in an "item" object, as parsed below.
        String jsonLast = MediaScanner.loadValue(context, "KEY_LAST_LOGGED_USER_DATA");
        Intrinsics.checkNotNullExpressionValue(jsonLast, "loadValue(context, KEYS.KEY_LAST_LOGGED_USER_DATA)");

        JSONObject obj = JsonHelper.parse(jsonLast);
        return new User(JsonHelper.getObject(obj, "item"));
    }

    /**
     * Same steps as loadLastLoggedUser, but read from the current-user key.
     */
    public static User loadUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Lazy sessionLogger = SessionManager.sessionLogger;
        AppComponent.get();
        Lazy authLogger = AuthTokens.authLogger;
        PreferencesSerializer.getInstance();
        String jsonCurrent = MediaScanner.loadValue(context, "KEY_USER_DATA");
        Intrinsics.checkNotNullExpressionValue(jsonCurrent, "loadValue(context, KEYS.KEY_USER_DATA)");

        JSONObject obj = JsonHelper.parse(jsonCurrent);
        return new User(JsonHelper.getObject(obj, "item"));
    }

}
