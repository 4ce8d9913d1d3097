// Compile-only: okio.Sink.
package je;

public interface u_2 {
}
