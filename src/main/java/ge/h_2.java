// Compile-only: okhttp3 Platform (i = getStackTraceForCloseable).
package ge;

public class h_2 {
    public static h_2 a;

    public Object i() {
        throw new UnsupportedOperationException();
    }
}
