// Compile-only: okhttp3.Headers.
package okhttp3;


public class Headers {
    public Headers(HeadersBuilder builder) {
    }

    /**
     * Request.header passes its name here and returns the result unchanged.
     */
    public String get(String name) {
        throw new UnsupportedOperationException();
    }
}
