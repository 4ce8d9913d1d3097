// Compile-only: okhttp3 CallServerInterceptor.
package ce;

public class c_2 {
    public c_2(boolean forWebSocket) {
    }
}
