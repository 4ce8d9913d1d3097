package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;

/**
 * The app's stored settings, one SharedPreferences file keyed by the KEY_* names. A missing
 * string reads as "" and a missing flag as false. Holder singletons extend it.
 */
public class AppPreferences {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mypo", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Lets the device's media store know a file was written at path. */
    public static void scan(Context context, String tag, String path) {
        MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
