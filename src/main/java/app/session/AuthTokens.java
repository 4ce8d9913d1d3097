/*
 * Reads the tokens that SessionManager.saveToken stores in preferences. getAccessToken prefers the
 * access token saved for a signed-in user and otherwise returns the one saved with the non-user
 * token, while getUserId parses the stored user token JSON.
 */
package app.session;

import android.content.Context;

import di.SingletonInitializer;

import org.json.JSONObject;

import storage.AppPreferences;

import util.JsonUtils;
import util.result.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AuthTokens {
    public static final Lazy lazyInstance = new Lazy(SingletonInitializer.AUTH_TOKENS);

    public static String getAccessToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Presence of the key decides the branch, whatever value it holds.
        if (AppPreferences.contains(context, "KEY_ACCESS_USER_TOKEN")) {
            String str = AppPreferences.getString(context, "KEY_ACCESS_USER_TOKEN");
            Intrinsics.checkNotNullExpressionValue(str, "loadValue(context, KEYS.KEY_ACCESS_USER_TOKEN)");
            return str;
        }
        // Fallback used when no user access token has been saved, including after clearSession
        // removed it.
        String str2 = AppPreferences.getString(context, "KEY_ACCESS_TOKEN");
        Intrinsics.checkNotNullExpressionValue(str2, "loadValue(context, KEYS.KEY_ACCESS_TOKEN)");
        return str2;
    }

    public static String getUserId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String str = AppPreferences.getString(context, "KEY_USER_TOKEN");
        Intrinsics.checkNotNullExpressionValue(str, "loadValue(context, KEYS.KEY_USER_TOKEN)");
        // The stored value is the full token JSON, and only its "user_id" field becomes the
        // result.
        JSONObject json = JsonUtils.parse(str);
        JsonUtils.getString(json, "access_token");
        JsonUtils.getInt(json, "expires_in");
        JsonUtils.getString(json, "token_type");
        String userId = JsonUtils.getString(json, "user_id");
        JsonUtils.getString(json, "scope");
        JsonUtils.getString(json, "refresh_token");
        return userId;
    }
}
