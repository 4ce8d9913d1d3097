// Compile-only: okio.Timeout.
package je;

public class x_2 {
}
