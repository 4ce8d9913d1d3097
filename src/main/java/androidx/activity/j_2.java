// Compile-only: androidx.activity.ComponentActivity as its invalidate-menu runnable sees it (guessed).
package androidx.activity;

public abstract class j_2 {
    public abstract void invalidateOptionsMenu();
}
