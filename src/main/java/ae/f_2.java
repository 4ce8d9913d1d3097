// Compile-only: okhttp3 DiskLruCache.Snapshot (c = sources).
package ae;

import java.io.Closeable;

public class f_2 implements Closeable {
    public je.v_2[] c;

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
}
