// Compile-only: com.bumptech.glide.load.engine.Resource.
package h3;

public interface e0_2 {
}
