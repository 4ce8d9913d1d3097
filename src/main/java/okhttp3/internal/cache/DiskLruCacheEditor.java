// Compile-only: okhttp3 DiskLruCache.Editor.
package okhttp3.internal.cache;

public class DiskLruCacheEditor {
    /**
     * CacheBodySink calls commit once, after closing its sink outside the cache lock.
     */
    public void commit() {
        throw new UnsupportedOperationException();
    }
}
