// Compile-only: okio.ForwardingSink.
package okio;

public abstract class ForwardingSink implements Sink {
    public ForwardingSink(Sink delegate) {
    }

    /**
     * CacheBodySink overrides this and calls it only on its first close.
     */
    public void close() {
        throw new UnsupportedOperationException();
    }
}
