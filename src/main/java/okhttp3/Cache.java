// Compile-only: okhttp3.Cache.
package okhttp3;

public class Cache {
    public Object internalCache;
}
