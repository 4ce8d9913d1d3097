// Compile-only: okhttp3 Platform.
package okhttp3.internal.platform;

public class Platform {
    /**
     * Read by RealCall.execute, so it has to be set before a call runs.
     */
    public static Platform PLATFORM;

    public Object getStackTraceForCloseable() {
        throw new UnsupportedOperationException();
    }
}
