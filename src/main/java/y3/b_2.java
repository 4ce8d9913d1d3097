// Compile-only: com.bumptech.glide.util.ByteBufferUtil (d = toFile).
package y3;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class b_2 {
    public static void d(ByteBuffer buffer, File file) throws IOException {
        throw new UnsupportedOperationException();
    }
}
