// Compile-only: com.google.firebase.installations.CrossProcessLock (acquire, release).
package installations;

import android.content.Context;

/**
 * Obtained through the static acquire for a Context and given up through release, which each
 * subclass defines.
 */
public abstract class CrossProcessLock {
    public static CrossProcessLock acquire(Context context) {
        throw new UnsupportedOperationException();
    }

    public abstract void release();
}
