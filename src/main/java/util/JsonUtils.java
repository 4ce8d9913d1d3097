package util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON fields leniently: a null object or a missing or null key gives null (0 for getInt,
 * false for booleans, an empty array for arrays) instead of an exception.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key) {
        return has(json, key) ? json.optString(key) : null;
    }

    /** A number, or 0 when the key is missing or its value is not a number. */
    public static int getInt(JSONObject json, String key) {
        return json != null ? json.optInt(key) : 0;
    }

    /** A value that is not a number throws JSONException, though it is not declared. */
    public static Integer getInteger(JSONObject json, String key) {
        try {
            return has(json, key) ? json.getInt(key) : null;
        } catch (JSONException e) {
            throw sneaky(e);
        }
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return has(json, key) && json.optBoolean(key);
    }

    public static JSONObject getObject(JSONObject json, String key) {
        return has(json, key) ? json.optJSONObject(key) : null;
    }

    public static JSONArray getArray(JSONObject json, String key) {
        JSONArray array = has(json, key) ? json.optJSONArray(key) : null;
        return array != null ? array : new JSONArray();
    }

    /** Nothing stored (null or "") gives an empty object; malformed text throws JSONException, though it is not declared. */
    public static JSONObject parse(String text) {
        if (text == null || text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw sneaky(e);
        }
    }

    private static boolean has(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
