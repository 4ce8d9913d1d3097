// Compile-only: okio.Sink.
package okio;

public interface Sink {
}
