// Compile-only: okhttp3 RealInterceptorChain.
package okhttp3.internal.http;

import java.io.IOException;
import java.util.List;
import okhttp3.EventListener;
import okhttp3.RealCall;
import okhttp3.Request;
import okhttp3.Response;

public class RealInterceptorChain {
    /**
     * RealCall builds it with null streamAllocation, httpCodec and connection, index 0, and the
     * client's three timeouts.
     */
    public RealInterceptorChain(List interceptors, Object streamAllocation, Object httpCodec, Object connection, int index,
            Request request, RealCall call, EventListener eventListener, int connectTimeout, int readTimeout,
            int writeTimeout) {
    }

    /**
     * RealCall returns this result directly as the call's Response.
     */
    public Response proceed(Request request) throws IOException {
        throw new UnsupportedOperationException();
    }
}
