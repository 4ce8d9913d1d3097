package app.transition;

import android.app.Activity;

/** The animations between screens: forward opens fade in, going back slides out to the right. */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static void slideIn(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** The YouTube id in a video URL (youtu.be/ID, watch?v=ID, embed/ID); other text is taken as the id. */
    public static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/)([\\w-]+)").matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /** The last segment of a video URL. */
    public static String getVideoName(String url) {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }

    public static void slideOut(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
