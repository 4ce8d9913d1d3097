// Compile-only: Play services measurement internal.
package app.ui;

public class x4_2 {
}
