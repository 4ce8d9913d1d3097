// Compile-only: okio.Okio (a = logger, b = source(File)).
package je;

import java.io.File;
import java.util.logging.Logger;

public final class o_2 {
    public static Logger a;

    public static b_2 b(File file) {
        throw new UnsupportedOperationException();
    }
}
