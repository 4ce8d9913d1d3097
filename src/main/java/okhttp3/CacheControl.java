// Compile-only: okhttp3.CacheControl.
package okhttp3;

public class CacheControl {
}
