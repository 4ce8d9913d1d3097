// Compile-only: com.bumptech.glide.load.engine.cache.DiskCache.
package compat;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import java.io.File;

public interface GlideDiskCache {
    File get(Key key);

    /**
     * Entries are keyed by Key; get hands back a File, while put supplies content through a
     * DiskCache.Writer.
     */
    void put(Key key, DiskCache.Writer writer);

    void clear();
}
