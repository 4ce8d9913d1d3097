// Compile-only: com.bumptech.glide.load.Encoder or Option.CacheKeyUpdater (see f3.c_2).
package f3;

import java.io.File;
import java.security.MessageDigest;

public interface k_2 {
    boolean x(Object data, File file, m_2 options);

    void h(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
