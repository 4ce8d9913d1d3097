// Compile-only: okio.ForwardingSink.
package je;

public abstract class i_2 implements u_2 {
    public i_2(u_2 delegate) {
    }

    public void close() {
        throw new UnsupportedOperationException();
    }
}
