// Compile-only: an androidx.activity internal (b = its report runnable body; guessed FullyDrawnReporter).
package androidx.activity;

public abstract class k_2 {
    public static void b(k_2 owner) {
        throw new UnsupportedOperationException();
    }
}
