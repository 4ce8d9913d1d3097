// Compile-only: Play services measurement network callback (internal).
package app.ui;

import java.util.Map;

public interface o7_2 {
    void a(String url, int code, Throwable error, byte[] data, Map<?, ?> headers);
}
