// Compile-only: android-youtube-player WebViewYouTubePlayer.
package app.player.events;

import android.content.Context;
import android.webkit.WebView;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Subclasses must supply both the listener collection and the instance.
 */
public abstract class YouTubePlayerWebView extends WebView {
    /**
     * Public and mutable; it stays null until a caller assigns it.
     */
    public Function1 youTubePlayerInitListener;

    public YouTubePlayerWebView(Context context) {
        super(context);
    }

    public abstract Collection getListeners();

    public abstract Object getInstance();
}
