// Compile-only: a Firebase component type that the crash registrar asks its container for.
package i8;

public class c_2 {
}
