// Compile-only: merged library lambdas (kind 2 = ActivityRecreator sets the recreating token,
// kind 3 = it unregisters its lifecycle callbacks).
package compat;

public class RecreationRunnable implements Runnable {
    public RecreationRunnable(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
