// Compile-only: okhttp3.internal.Util.
package okhttp3.internal;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;
import okio.Source;

public final class Util {
    /**
     * FileRequestBody.writeTo calls this from finally, passing null when the file could not be
     * opened.
     */
    public static void closeQuietly(Closeable closeable) {
        throw new UnsupportedOperationException();
    }

    /**
     * timeout is counted in timeUnit.
     */
    public static boolean discard(Source source, int timeout, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }
}
