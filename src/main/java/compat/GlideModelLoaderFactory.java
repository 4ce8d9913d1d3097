// Compile-only: com.bumptech.glide.load.model.ModelLoaderFactory.
package compat;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface GlideModelLoaderFactory {
    /**
     * build gets the MultiModelLoaderFactory to work with; teardown takes no arguments and returns
     * nothing.
     */
    GlideModelLoader build(MultiModelLoaderFactory multiFactory);

    void teardown();
}
