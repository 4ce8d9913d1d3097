package ui;

import android.app.Activity;
import androidx.core.content.ContextCompat;
import com.sylafen.mypo.R;

/** Colours the system bars around a screen: the status bar on top, the navigation bar below. */
public final class ScreenDecor {
    private ScreenDecor() {
    }

    public static void colorStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    public static void colorNavigationBar(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
