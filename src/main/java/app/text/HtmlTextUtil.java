package app.text;

import androidx.core.text.HtmlCompat;

/** Text from the backend's HTML fields, rendered with the legacy spacing between blocks. */
public final class HtmlTextUtil {
    private HtmlTextUtil() {
    }

    public static CharSequence fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
