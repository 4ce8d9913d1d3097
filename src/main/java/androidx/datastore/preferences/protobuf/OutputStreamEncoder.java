// Compile-only: datastore's shaded protobuf CodedOutputStream.OutputStreamEncoder.
package androidx.datastore.preferences.protobuf;

import java.io.OutputStream;

/**
 * Takes an OutputStream and a buffer size. Its position field is public and mutable.
 */
public class OutputStreamEncoder {
    public int position;

    public OutputStreamEncoder(OutputStream out, int bufferSize) {
    }

    /**
     * Throws UnsupportedOperationException when run.
     */
    public void doFlush() {
        throw new UnsupportedOperationException();
    }
}
