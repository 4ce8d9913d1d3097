// Compile-only: okhttp3.OkHttpClient (shrunk), the fields RealCall reads.
package yd;

import java.util.List;

public class a0_2 {
    public Dispatcher a;
    public List e;
    public List f;
    public EventListenerFactory p;
    public Object r;
    public g_2 s;
    public Object t;
    public int G;
    public int H;
    public int I;

    // Compile-only: okhttp3.Dispatcher (executed/finished).
    public abstract static class Dispatcher {
        public abstract void c(c0_2 call);

        public abstract void d(c0_2 call);
    }

    // Compile-only: okhttp3.EventListener.Factory.
    public static class EventListenerFactory {
        public Object a;
    }
}
