// Compile-only: kotlin.time.Duration (boxed).
package timing;

public class Duration {
    public Duration(long rawValue) {
    }
}
