// Compile-only: a Play services measurement interface of CompatHelper (no member used).
package r5;

public interface g_2 {
}
