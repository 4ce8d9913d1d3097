// Compile-only: androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior (c = onAttachedToLayoutParams).
package app.coordinator;

public abstract class b_2 {
    public abstract void c(CoordinatorLayoutParams params);
}
