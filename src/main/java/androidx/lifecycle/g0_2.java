// Compile-only: androidx.lifecycle.ProcessLifecycleOwner (a = started counter, b = resumed counter,
// c = pauseSent, d = stopSent, f = registry).
package androidx.lifecycle;

public abstract class g0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public Registry f;

    // Compile-only: androidx.lifecycle.LifecycleRegistry (L = handleLifecycleEvent).
    public abstract static class Registry {
        public abstract void L(m_2 event);
    }
}
