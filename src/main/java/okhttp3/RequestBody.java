// Compile-only: okhttp3.RequestBody.
package okhttp3;

import okio.BufferedSink;

public abstract class RequestBody {
    public abstract void writeTo(BufferedSink sink);

    /**
     * ByteArrayRequestBody returns its byteCount; FileRequestBody returns the file's current
     * length.
     */
    public abstract long contentLength();

    public abstract MediaType contentType();
}
