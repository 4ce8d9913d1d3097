// Compile-only: merged library lambdas (kind 2 = ActivityRecreator sets the recreating token,
// kind 3 = it unregisters its lifecycle callbacks).
package androidx.appcompat.widget;

public class j_2 implements Runnable {
    public j_2(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
