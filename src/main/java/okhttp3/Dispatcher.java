// Compile-only: okhttp3.Dispatcher.
package okhttp3;

public abstract class Dispatcher {
    /**
     * RealCall.execute calls this before running and calls finished afterwards, even on failure.
     */
    public abstract void executed(RealCall call);

    public abstract void finished(RealCall call);
}
