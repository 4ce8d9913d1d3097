// Compile-only: android-youtube-player WebViewYouTubePlayer (a = init listener).
package i9;

import android.content.Context;
import android.webkit.WebView;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public abstract class g_2 extends WebView {
    public Function1 a;

    public g_2(Context context) {
        super(context);
    }

    public abstract Collection getListeners();

    public abstract Object getInstance();
}
