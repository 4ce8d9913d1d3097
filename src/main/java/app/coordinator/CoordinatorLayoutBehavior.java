// Compile-only: androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior (c = onAttachedToLayoutParams).
package app.coordinator;

public abstract class CoordinatorLayoutBehavior {
    public abstract void c(CoordinatorLayoutParams params);
}
