// Compile-only: androidx.cardview.widget.RoundRectDrawable (a = radius, e = padding, f = insetForPadding,
// g = insetForRadius, c = updateBounds).
package o;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class a_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;

    public abstract void c(Rect bounds);
}
