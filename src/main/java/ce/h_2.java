// Compile-only: okhttp3 RetryAndFollowUpInterceptor (c = callStackTrace).
package ce;

public class h_2 {
    public Object c;

    public h_2(yd.a0_2 client, boolean forWebSocket) {
    }
}
