// Compile-only: androidx.concurrent.futures CoroutineAdapters asListenableFuture.
package coroutines;

public final class FutureBridge {
    /**
     * Throws UnsupportedOperationException for any argument, so no caller ever receives a
     * ResultFuture from it.
     */
    public static futures.ResultFuture toFuture(Object deferred) {
        throw new UnsupportedOperationException();
    }
}
