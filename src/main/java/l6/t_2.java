// Compile-only: com.google.android.material.internal.ScrimInsetsFrameLayout (a = insetForeground, b = insets).
package l6;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public abstract class t_2 extends FrameLayout {
    public Drawable a;
    public Rect b;

    public t_2(Context context) {
        super(context);
    }
}
