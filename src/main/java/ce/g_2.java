// Compile-only: okhttp3 RealInterceptorChain (a = proceed).
package ce;

import java.io.IOException;
import java.util.List;

public class g_2 {
    public g_2(List interceptors, Object streamAllocation, Object httpCodec, Object connection, int index,
            yd.d0_2 request, yd.c0_2 call, r7.c_2 eventListener, int connectTimeout, int readTimeout,
            int writeTimeout) {
    }

    public yd.h0_2 a(yd.d0_2 request) throws IOException {
        throw new UnsupportedOperationException();
    }
}
