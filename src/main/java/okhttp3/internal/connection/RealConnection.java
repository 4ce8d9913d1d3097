// Compile-only: okhttp3 RealConnection.
package okhttp3.internal.connection;

import java.util.List;

public abstract class RealConnection {
    public Object http2Connection;
    public List allocations;

    public abstract boolean isEligible(okhttp3.Address address, okhttp3.Route route);
}
