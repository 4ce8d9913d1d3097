// Compile-only: okhttp3.ResponseBody (shrunk: c = contentLength, f = source).
package yd;

public abstract class j0_2 {
    public abstract long c();

    public abstract je.g_2 f();
}
