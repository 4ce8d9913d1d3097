/*
 * Reads either the current user or the last logged-in user back from app preferences and rebuilds
 * it as a User. Each is saved as a JSON string whose "item" object holds the user fields.
 */
package app.user;

import android.content.Context;

import org.json.JSONObject;

import di.SingletonInitializer;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import storage.AppPreferences;

import util.JsonUtils;

import util.result.Lazy;

public final class UserStorage extends AppPreferences {
    public static final Lazy provider = new Lazy(SingletonInitializer.USER_STORAGE);

    public static User loadLastLoggedUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        AppComponent.getSessionManager();
        // A missing stored string fails this non-null check and throws, so call this only after a
        // user has been saved.
        String jsonLast = AppPreferences.getString(context, "KEY_LAST_LOGGED_USER_DATA");
        Intrinsics.checkNotNullExpressionValue(jsonLast, "loadValue(context, KEYS.KEY_LAST_LOGGED_USER_DATA)");

        JSONObject obj = JsonUtils.parse(jsonLast);
        return new User(JsonUtils.getObject(obj, "item"));
    }

    public static User loadUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        AppComponent.getSessionManager();
        // Follows the same steps as loadLastLoggedUser, but for the current-user key.
        String jsonCurrent = AppPreferences.getString(context, "KEY_USER_DATA");
        Intrinsics.checkNotNullExpressionValue(jsonCurrent, "loadValue(context, KEYS.KEY_USER_DATA)");

        JSONObject obj = JsonUtils.parse(jsonCurrent);
        return new User(JsonUtils.getObject(obj, "item"));
    }

}
