// Compile-only: com.google.android.material.internal.ScrimInsetsFrameLayout.
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public abstract class ScrimInsetsFrameLayout extends FrameLayout {
    /**
     * Both fields are public and the constructor leaves them unset, so they stay null until other
     * code assigns them.
     */
    public Drawable insetForeground;
    public Rect insets;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }
}
