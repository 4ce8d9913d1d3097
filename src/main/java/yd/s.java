// Compile-only: okhttp3.Headers (shrunk).
package yd;

public class s {
    public s(h1.d_2 builder) {
    }

    public String a(String name) {
        throw new UnsupportedOperationException();
    }
}
