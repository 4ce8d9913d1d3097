// Compile-only: okhttp3 CacheInterceptor (kind 0) / ConnectInterceptor (kind 1), merged.
package ae;

public class b_2 {
    public b_2(Object target, int kind) {
    }
}
