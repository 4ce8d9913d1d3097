// Compile-only: okhttp3.Headers.Builder.
package okhttp3;

public class HeadersBuilder {
}
