// Compile-only: okhttp3.Headers.Builder.
package h1;

public class d_2 {
}
