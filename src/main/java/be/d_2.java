// Compile-only: okhttp3 StreamAllocation (b = connection, l = codec, i = the held connection, c = deallocate,
// a = acquire).
package be;

import java.net.Socket;

public abstract class d_2 {
    public Object l;
    public a_2 i;

    public abstract a_2 b();

    public abstract Socket c(boolean noNewStreams, boolean released, boolean streamFinished);

    public abstract void a(a_2 connection, boolean reportedAcquired);
}
