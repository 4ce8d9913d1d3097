// Compile-only: okio.Okio.
package okio;

import java.io.File;

/**
 * Utility holder with one static method and no instance state.
 */
public final class Okio {
    /**
     * Throws UnsupportedOperationException for every file, so no InputStreamSource is ever
     * returned.
     */
    public static InputStreamSource source(File file) {
        throw new UnsupportedOperationException();
    }
}
