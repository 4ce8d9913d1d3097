// Compile-only: okhttp3 Cache.CacheRequestImpl.
package okhttp3;

public class CacheRequestImpl {
    /**
     * CacheBodySink sets it, under the cache's lock, on its first close.
     */
    public boolean done;
    public Cache cache;

    public void abort() {
        throw new UnsupportedOperationException();
    }
}
