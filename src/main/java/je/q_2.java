// Compile-only: okio.RealBufferedSource.
package je;

public class q_2 implements g_2 {
    public q_2(v_2 source) {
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
    public void close() {
        throw new UnsupportedOperationException();
    }
}
