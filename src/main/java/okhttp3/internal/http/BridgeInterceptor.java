// Compile-only: okhttp3 BridgeInterceptor.
package okhttp3.internal.http;

public class BridgeInterceptor {
    public BridgeInterceptor(Object cookieJar) {
    }
}
