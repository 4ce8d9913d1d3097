// Compile-only: kotlin.NoWhenBranchMatchedException (guessed; merged under this name).
package androidx.fragment.app;

public class u_2 extends RuntimeException {
    public u_2(int kind) {
    }
}
