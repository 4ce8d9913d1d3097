// Compile-only: a Firebase component type that the crash registrar asks its container for.
package e7;

public class h_2 {
}
