// Compile-only: okio.BufferedSource.
package je;

public interface g_2 extends v_2 {
}
