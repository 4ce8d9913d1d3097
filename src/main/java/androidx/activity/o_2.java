// Compile-only: an androidx.activity internal (unknown; b = its runnable body).
package androidx.activity;

public abstract class o_2 {
    public abstract void b();
}
