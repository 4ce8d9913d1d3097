// Compile-only: okhttp3.MediaType.
package okhttp3;

public class MediaType {
}
