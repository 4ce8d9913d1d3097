// Compile-only: a merged library helper passed to a Glide model loader (unknown).
package q8;

public class c_2 {
    public c_2(Object owner, int kind) {
    }
}
