// Compile-only: androidx.cardview CardViewDelegate.
package compat;

/**
 * Both fields are typed Object, so users must cast them first.
 */
public abstract class CardViewDelegate {
    public Object cardBackground;
    public Object cardView;

    public abstract void setShadowPadding(int left, int top, int right, int bottom);
}
