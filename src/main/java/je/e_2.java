// Compile-only: okio.Buffer (b = size, f = copyTo).
package je;

public class e_2 {
    public long b;

    public void f(e_2 out, long offset, long byteCount) {
        throw new UnsupportedOperationException();
    }
}
