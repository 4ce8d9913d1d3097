// Compile-only: okhttp3 CacheInterceptor (kind 0) / ConnectInterceptor (kind 1), merged.
package okhttp3.internal;

public class CacheOrConnectInterceptor {
    public CacheOrConnectInterceptor(Object target, int kind) {
    }
}
