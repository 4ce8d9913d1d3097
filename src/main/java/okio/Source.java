// Compile-only: okio.Source.
package okio;

import java.io.Closeable;

/**
 * Close comes from Closeable; RealBufferedSource implements all three methods by throwing.
 */
public interface Source extends Closeable {
    Timeout timeout();

    long read(Buffer sink, long byteCount);
}
