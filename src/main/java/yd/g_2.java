// Compile-only: okhttp3.Cache (shrunk).
package yd;

public class g_2 {
    public Object a;
}
