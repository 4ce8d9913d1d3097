// Backend stand-in: the shared test helper that starts it once and points the app at it.
package backend;

/**
 * Starts one backend stand-in on a free port and points the app at it: the system property api.url
 * and the app's base-URL field api.ApiConfig.API_URL. The server is kept in a static field, so there is one per
 * class loader: one per Robolectric sandbox (all tests of one sandbox share it) and one for plain
 * JUnit tests.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the server if needed, sets api.url and api.ApiConfig.API_URL, and returns the base URL. */
    public static synchronized String ensureStarted() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        String base = server.baseUrl();
        System.setProperty("api.url", base);
        api.ApiConfig.API_URL = base;
        return base;
    }

    /** The running server, started if needed, for the Java test hooks (makePremium, setVersionCode, ...). */
    public static BackendServer server() {
        ensureStarted();
        return server;
    }

    /** Forgets all in-memory state (users back to the seed, no tokens) and points the app at the server again. */
    public static void reset() {
        server().reset();
        ensureStarted();
    }
}
