// Compile-only: Play services measurement internal that receives the network result.
package app.ui;

import java.util.Map;

public abstract class i7_2 {
    public abstract void i(String url, int code, Throwable error, byte[] data, Map<?, ?> headers);
}
