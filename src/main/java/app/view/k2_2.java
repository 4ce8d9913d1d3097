// Compile-only: androidx.core.view.WindowInsetsCompat (a = impl, b/c/d/e = system window inset
// bottom/left/right/top).
package app.view;

public abstract class k2_2 {
    public Impl a;

    public abstract int b();

    public abstract int c();

    public abstract int d();

    public abstract int e();

    // Compile-only: WindowInsetsCompat.Impl (j = getSystemWindowInsets, c = consumeSystemWindowInsets).
    public abstract static class Impl {
        public abstract androidx.core.graphics.Insets j();

        public abstract k2_2 c();
    }
}
