// Compile-only: kotlin.internal.PlatformImplementations (a = addSuppressed).
package xc;

public class b_2 {
    public void a(Throwable cause, Throwable exception) {
        throw new UnsupportedOperationException();
    }
}
