package u2;

/** Lifecycle hook of the screen bases; it keeps no state and does nothing. */
public final class b_2 {
    public b_2(Object owner) {
    }

    public void d() {
    }

    public void e() {
    }
}
