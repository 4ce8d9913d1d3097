// Compile-only: okio.BufferedSource.
package okio;

public interface BufferedSource extends Source {
}
