// Compile-only: androidx.datastore.core.CorruptionException.
package androidx.datastore.core;

import java.io.IOException;

/**
 * Being an IOException, it is caught by any IOException handler.
 */
public class CorruptionException extends IOException {
    public CorruptionException(String message) {
    }

    public CorruptionException(Throwable cause) {
    }
}
