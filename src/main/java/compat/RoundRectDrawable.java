// Compile-only: androidx.cardview.widget.RoundRectDrawable.
package compat;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class RoundRectDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;

    /**
     * Subclasses define updateBounds; radius, padding and both inset flags are public fields with
     * no setters, changed directly.
     */
    public abstract void updateBounds(Rect bounds);
}
