// Compile-only: okio.Source (d = timeout, h = read).
package je;

import java.io.Closeable;

public interface v_2 extends Closeable {
    x_2 d();

    long h(e_2 sink, long byteCount);
}
