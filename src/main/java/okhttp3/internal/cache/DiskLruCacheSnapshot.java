// Compile-only: okhttp3 DiskLruCache.Snapshot.
package okhttp3.internal.cache;

import java.io.Closeable;
import okio.Source;

public class DiskLruCacheSnapshot implements Closeable {
    /**
     * CacheResponseBody reads the body from element 1, so the array needs at least two sources.
     */
    public Source[] sources;

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
