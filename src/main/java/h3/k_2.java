// Compile-only: com.bumptech.glide.load.engine.cache.DiskCache.Writer.
package h3;

public interface k_2 {
}
