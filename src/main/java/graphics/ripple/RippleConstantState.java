/*
 * Holds the shared state for a RippleStateDrawable: a MaterialShapeDrawable and an enabled flag
 * that starts false. newDrawable builds a drawable over a copy of this state, so each drawable
 * gets its own shape instance.
 */
package graphics.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleConstantState extends Drawable.ConstantState {

    public final MaterialShapeDrawable delegate;

    public boolean enabled;

    public RippleConstantState(MaterialShapeDrawable delegate) {
        this.delegate = delegate;
        this.enabled = false;
    }

    @Override
    public int getChangingConfigurations() {
        // Reports no configuration bits, so no configuration change is flagged as affecting this
        // state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        return new RippleStateDrawable(new RippleConstantState(this));
    }

    // Copies the state with a fresh instance of the wrapped drawable.
    public RippleConstantState(RippleConstantState rippleConstantState) {
        // Needs the source shape to return a non-null constant state whose newDrawable yields a
        // MaterialShapeDrawable; otherwise this throws.
        this.delegate = (MaterialShapeDrawable) rippleConstantState.delegate.getConstantState().newDrawable();
        this.enabled = rippleConstantState.enabled;
    }
}
