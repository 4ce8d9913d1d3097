// Compile-only: okio.Buffer.
package okio;

public class Buffer {
    public long size;

    /**
     * offset and byteCount are longs, matching the long size field.
     */
    public void copyTo(Buffer out, long offset, long byteCount) {
        throw new UnsupportedOperationException();
    }
}
