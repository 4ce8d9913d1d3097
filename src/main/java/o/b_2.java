// Compile-only: androidx.cardview.widget.RoundRectDrawableWithShadow (a = COS_45, a() = calculateVerticalPadding).
package o;

public final class b_2 {
    public static double a;

    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        throw new UnsupportedOperationException();
    }
}
