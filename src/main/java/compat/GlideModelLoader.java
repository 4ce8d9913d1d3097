// Compile-only: com.bumptech.glide.load.model.ModelLoader.
package compat;

/**
 * Declares no members; it serves as the return type of GlideModelLoaderFactory.build.
 */
public interface GlideModelLoader {
}
