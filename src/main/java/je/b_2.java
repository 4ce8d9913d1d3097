// Compile-only: the okio.Source that Okio.source(File) returns.
package je;

public abstract class b_2 implements v_2 {
}
