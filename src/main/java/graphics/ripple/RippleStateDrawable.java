// Compile-only: com.google.android.material.ripple.RippleDrawableCompat.
package graphics.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class RippleStateDrawable extends Drawable {
    /**
     * The constant state argument is not kept.
     */
    public RippleStateDrawable(RippleConstantState state) {
    }

    @Override
    public void draw(Canvas canvas) {
        // draw, setAlpha, setColorFilter and getOpacity all throw UnsupportedOperationException,
        // so drawing, configuring or asking the opacity of an instance ends in that exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        throw new UnsupportedOperationException();
    }
}
