package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Stand-in for BlurView's RenderScriptBlur (BlurView is not served); it blurs nothing.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
