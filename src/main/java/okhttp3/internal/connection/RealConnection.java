// Compile-only: okhttp3 RealConnection.
package okhttp3.internal.connection;

import java.util.List;
import okhttp3.Address;
import okhttp3.Route;

/**
 * Abstract; exposes its http2Connection and raw allocations list as public fields, and leaves
 * isEligible to subclasses.
 */
public abstract class RealConnection {
    public Object http2Connection;
    public List allocations;

    public abstract boolean isEligible(Address address, Route route);
}
