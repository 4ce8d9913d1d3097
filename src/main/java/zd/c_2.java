// Compile-only: okhttp3.internal.Util (d = closeQuietly, r = discard).
package zd;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public final class c_2 {
    public static void d(Closeable closeable) {
        throw new UnsupportedOperationException();
    }

    public static boolean r(je.v_2 source, int timeout, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }
}
