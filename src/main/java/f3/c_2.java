// Compile-only: com.bumptech.glide.load.Encoder (x = encode) or Option.CacheKeyUpdater (h = update); which is
// which is unknown, so both are declared here and in f3.k_2.
package f3;

import java.io.File;
import java.security.MessageDigest;

public interface c_2 {
    boolean x(Object data, File file, m_2 options);

    void h(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
