// Compile-only: com.bumptech.glide.load.model.MultiModelLoaderFactory.
package l3;

public class f0_2 {
}
