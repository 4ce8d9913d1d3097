// Compile-only: okhttp3 StreamAllocation.
package okhttp3.internal.connection;

import java.net.Socket;

/**
 * Abstract; its codec and connection fields are public and mutable.
 */
public abstract class StreamAllocation {
    public Object codec;
    public RealConnection connection;

    /**
     * Has the same name as the connection field but is a separate member that subclasses define.
     */
    public abstract RealConnection connection();

    public abstract Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished);

    public abstract void acquire(RealConnection connection, boolean reportedAcquired);
}
