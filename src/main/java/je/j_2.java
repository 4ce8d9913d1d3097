// Compile-only: okio.ForwardingSource.
package je;

import java.io.IOException;

public abstract class j_2 implements v_2 {
    public j_2(v_2 delegate) {
    }

    @Override
    public x_2 d() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long h(e_2 sink, long byteCount) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
        throw new UnsupportedOperationException();
    }
}
