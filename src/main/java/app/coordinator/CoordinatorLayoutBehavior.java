// Compile-only: androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior.
package app.coordinator;

public abstract class CoordinatorLayoutBehavior {
    /**
     * An abstract hook that receives the CoordinatorLayoutParams the behavior is attached to.
     */
    public abstract void onAttachedToLayoutParams(CoordinatorLayoutParams params);
}
