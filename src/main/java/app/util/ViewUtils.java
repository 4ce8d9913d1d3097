package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.home.HomeView;
import org.json.JSONObject;
import util.JsonUtils;

/**
 * View helpers: slides, fades, sizes, the shared button row, the keyboard. The interpolator mode is
 * 1 or 2 for accelerate, 3 or 4 for decelerate, anything else linear; a duration of 0 jumps.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    private static Interpolator interpolator(int mode) {
        if (mode == 1 || mode == 2) {
            return new AccelerateInterpolator();
        }
        if (mode == 3 || mode == 4) {
            return new DecelerateInterpolator();
        }
        return new LinearInterpolator();
    }

    public static void translateVertically(View view, int from, int to, int duration, int delay, int mode) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setTranslationY(from);
        if (duration <= 0 && delay <= 0) {
            view.setTranslationY(to);
            return;
        }
        view.animate().translationY(to).setDuration(duration).setStartDelay(delay).setInterpolator(interpolator(mode)).start();
    }

    public static void animateTranslation(View view, int from, int to, int duration, int mode) {
        translateVertically(view, from, to, duration, 0, mode);
    }

    /** Moves the view's x from one position to another. */
    public static void move(View view, int from, int to, int duration, int mode) {
        view.animate().cancel();
        view.setX(from);
        if (duration <= 0) {
            view.setX(to);
            return;
        }
        view.animate().x(to).setDuration(duration).setInterpolator(interpolator(mode)).start();
    }

    /** Fades from one alpha to another and leaves the view at endAlpha. */
    public static void fade(View view, float from, float to, float endAlpha, int duration, int delay, int mode) {
        view.animate().cancel();
        view.setAlpha(from);
        if (duration <= 0 && delay <= 0) {
            view.setAlpha(endAlpha);
            return;
        }
        view.animate().alpha(to).setDuration(duration).setStartDelay(delay).setInterpolator(interpolator(mode))
                .withEndAction(() -> view.setAlpha(endAlpha)).start();
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Fills a shared button row: its label, the separator line under it (shown or not) and its
     * bottom padding in dp.
     */
    public static void applyButtonStyle(Activity activity, View row, String label, boolean showBottomLine, int paddingDp) {
        ((TextView) row.findViewById(R.id.lblButton)).setText(label);
        row.findViewById(R.id.bottomLine).setVisibility(showBottomLine ? View.VISIBLE : View.INVISIBLE);
        int padding = (int) (paddingDp * activity.getResources().getDisplayMetrics().density);
        row.setPadding(row.getPaddingLeft(), row.getPaddingTop(), row.getPaddingRight(), padding);
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the home screen's content once its data is in (page 2); other pages hide it. */
    public static void setPage(HomeView view, int page) {
        view.findViewById(R.id.content).setVisibility(page == 2 ? View.VISIBLE : View.GONE);
    }

    /** The JSON of an error body, or null when there is none or it is not JSON. */
    public static JSONObject parseJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return JsonUtils.parse(text);
        } catch (Exception notJson) {
            return null;
        }
    }
}
