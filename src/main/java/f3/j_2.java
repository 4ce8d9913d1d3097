// Compile-only: com.bumptech.glide.load.Key.
package f3;

public interface j_2 {
}
