// Compile-only: okhttp3 CallServerInterceptor.
package okhttp3.internal.http;

public class CallServerInterceptor {
    /**
     * RealCall adds this last in its interceptor list, passing its own WebSocket flag.
     */
    public CallServerInterceptor(boolean forWebSocket) {
    }
}
