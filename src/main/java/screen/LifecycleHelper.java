package screen;

/** Lifecycle hook of the screen bases; it keeps no state and does nothing. */
public final class LifecycleHelper {
    public LifecycleHelper(Object owner) {
    }

    public void d() {
    }

    public void e() {
    }
}
