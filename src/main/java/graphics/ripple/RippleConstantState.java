package graphics.ripple;

import android.graphics.drawable.Drawable;

import r6.h_2;

/**
 * Shared state for RippleStateDrawable; each newDrawable call copies it, so every drawable gets
 * its own wrapped drawable and enabled flag.
 */
public final class RippleConstantState extends Drawable.ConstantState {

    public final h_2 delegate;

    public boolean enabled;

    /**
     * New states start disabled.
     */
    public RippleConstantState(h_2 delegate) {
        this.delegate = delegate;
        this.enabled = false;
    }

    @Override
    public int getChangingConfigurations() {
        // Reports no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        return new RippleStateDrawable(new RippleConstantState(this));
    }

    // Copies the state with a fresh instance of the wrapped drawable.
    public RippleConstantState(RippleConstantState rippleConstantState) {
        this.delegate = (h_2) rippleConstantState.delegate.a.newDrawable();
        this.enabled = rippleConstantState.enabled;
    }
}
