// Compile-only: androidx.datastore.core.CorruptionHandler.
package androidx.datastore.core;

public interface CorruptionHandler {
    /**
     * Takes the corruption error and returns an untyped Object.
     */
    Object handleCorruption(CorruptionException exception);
}
