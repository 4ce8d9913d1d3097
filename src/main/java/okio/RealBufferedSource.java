// Compile-only: okio.RealBufferedSource.
package okio;

public class RealBufferedSource implements BufferedSource {
    /**
     * The source argument is not stored, so the object keeps no state.
     */
    public RealBufferedSource(Source source) {
    }

    @Override
    public Timeout timeout() {
        throw new UnsupportedOperationException();
    }

    /**
     * Like timeout and close, read throws UnsupportedOperationException before touching sink,
     * whatever byteCount is.
     */
    @Override
    public long read(Buffer sink, long byteCount) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
