// Compile-only: okio.ForwardingSource.
package okio;

import java.io.IOException;

public abstract class ForwardingSource implements Source {
    /**
     * CacheResponseBody's wrapper passes element 1 of the snapshot's sources as the delegate.
     */
    public ForwardingSource(Source delegate) {
    }

    @Override
    public Timeout timeout() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        throw new UnsupportedOperationException();
    }

    /**
     * SnapshotClosingSource overrides this, closing its snapshot and then calling this one.
     */
    @Override
    public void close() throws IOException {
        throw new UnsupportedOperationException();
    }
}
