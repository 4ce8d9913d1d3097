// Compile-only: androidx.datastore.core.CorruptionException.
package u0;

import java.io.IOException;

public class a_2 extends IOException {
    public a_2(String message) {
    }

    public a_2(Throwable cause) {
    }
}
