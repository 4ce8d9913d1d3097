// Compile-only: okhttp3 BridgeInterceptor.
package ce;

public class a_2 {
    public a_2(Object cookieJar) {
    }
}
