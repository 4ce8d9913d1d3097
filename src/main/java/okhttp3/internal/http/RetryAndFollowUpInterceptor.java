// Compile-only: okhttp3 RetryAndFollowUpInterceptor.
package okhttp3.internal.http;

import okhttp3.OkHttpClient;

public class RetryAndFollowUpInterceptor {
    /**
     * RealCall.execute sets it from Platform.getStackTraceForCloseable before the call runs.
     */
    public Object callStackTrace;

    public RetryAndFollowUpInterceptor(OkHttpClient client, boolean forWebSocket) {
    }
}
