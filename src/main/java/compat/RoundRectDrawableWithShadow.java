// Compile-only: androidx.cardview.widget.RoundRectDrawableWithShadow.
package compat;

public final class RoundRectDrawableWithShadow {
    public static double COS_45;

    /**
     * Throws UnsupportedOperationException on every call, whatever shadow size, corner radius or
     * padding flag is passed.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        throw new UnsupportedOperationException();
    }
}
