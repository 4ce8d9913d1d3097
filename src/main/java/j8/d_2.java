// Compile-only: a merged library class created with no arguments (unknown).
package j8;

public class d_2 {
}
