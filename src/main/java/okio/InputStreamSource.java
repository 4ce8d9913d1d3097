// Compile-only: the okio.Source that Okio.source(File) returns.
package okio;

public abstract class InputStreamSource implements Source {
}
