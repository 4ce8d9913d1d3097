// Compile-only: okhttp3.OkHttpClient, the fields RealCall reads.
package okhttp3;

import java.util.List;

public class OkHttpClient {
    public Dispatcher dispatcher;
    public List interceptors;
    /**
     * RealCall skips these for WebSocket calls.
     */
    public List networkInterceptors;
    public EventListener.Factory eventListenerFactory;
    public Object cookieJar;
    public Cache cache;
    /**
     * RealCall reads this only when cache is null.
     */
    public Object internalCache;
    /**
     * RealCall passes all three timeouts unchanged into its interceptor chain.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

}
