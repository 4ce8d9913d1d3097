// Compile-only: com.bumptech.glide.load.model.ModelLoader.
package l3;

public interface a0_2 {
}
