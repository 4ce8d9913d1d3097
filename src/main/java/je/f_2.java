// Compile-only: okio.BufferedSink (a = buffer, y = emitCompleteSegments, e = write, x = writeAll).
package je;

import java.io.Closeable;

public interface f_2 extends Closeable {
    e_2 a();

    void y();

    void e(byte[] source, int offset, int byteCount);

    void x(v_2 source);
}
