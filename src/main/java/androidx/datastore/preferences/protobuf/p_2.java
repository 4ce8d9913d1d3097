// Compile-only: datastore's shaded protobuf CodedOutputStream.OutputStreamEncoder (h = position, e0 = flush).
package androidx.datastore.preferences.protobuf;

import java.io.OutputStream;

public class p_2 {
    public int h;

    public p_2(OutputStream out, int bufferSize) {
    }

    public void e0() {
        throw new UnsupportedOperationException();
    }
}
