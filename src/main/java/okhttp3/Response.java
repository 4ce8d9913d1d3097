// Compile-only: okhttp3.Response.
package okhttp3;

public class Response {
}
