// Compile-only: okhttp3.ResponseBody.
package okhttp3;

import okio.BufferedSource;

public abstract class ResponseBody {
    /**
     * CacheResponseBody gives -1 for a missing or non-numeric length.
     */
    public abstract long contentLength();

    public abstract BufferedSource source();
}
