// Compile-only: okhttp3.HttpUrl.
package okhttp3;

public class HttpUrl {
}
