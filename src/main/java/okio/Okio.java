// Compile-only: okio.Okio.
package okio;

import java.io.File;
import java.util.logging.Logger;

public final class Okio {
    public static Logger logger;

    public static InputStreamSource source(File file) {
        throw new UnsupportedOperationException();
    }
}
