// Compile-only: okio.BufferedSink.
package okio;

import java.io.Closeable;

public interface BufferedSink extends Closeable {
    Buffer buffer();

    void emitCompleteSegments();

    /**
     * ByteArrayRequestBody calls this with offset 0 and its byteCount; FileRequestBody uses
     * writeAll instead.
     */
    void write(byte[] source, int offset, int byteCount);

    void writeAll(Source source);
}
