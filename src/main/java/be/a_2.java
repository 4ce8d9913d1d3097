// Compile-only: okhttp3 RealConnection (g = isEligible, h = http2Connection, n = allocations).
package be;

import java.util.List;

public abstract class a_2 {
    public Object h;
    public List n;

    public abstract boolean g(yd.a_2 address, app.http.k0_2 route);
}
