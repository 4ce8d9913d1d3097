// Compile-only: com.bumptech.glide.load.engine.cache.DiskCache (g = get, n = put, z = clear).
package j3;

import java.io.File;

public interface a_2 {
    File g(f3.j_2 key);

    void n(f3.j_2 key, h3.k_2 writer);

    void z();
}
