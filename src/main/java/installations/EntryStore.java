// Compile-only: com.google.firebase.installations.CrossProcessLock (acquire, release).
package installations;

import android.content.Context;

public abstract class EntryStore {
    public static EntryStore acquire(Context context) {
        throw new UnsupportedOperationException();
    }

    public abstract void release();
}
