// Compile-only: androidx.cardview CardViewDelegate (b = card background, c = the CardView, F = setShadowPadding).
package androidx.appcompat.widget;

public abstract class z_2 {
    public Object b;
    public Object c;

    public abstract void F(int left, int top, int right, int bottom);
}
