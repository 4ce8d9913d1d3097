// Compile-only: androidx.datastore.core.UncloseableOutputStream.
package u0;

import java.io.OutputStream;

public abstract class q_2 extends OutputStream {
}
