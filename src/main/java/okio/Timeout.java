// Compile-only: okio.Timeout.
package okio;

public class Timeout {
}
