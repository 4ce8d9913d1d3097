// Compile-only: com.google.android.material.transformation.ExpandableBehavior with its hidden members.
package ui.expand;

import android.view.View;

import com.google.android.material.transformation.ExpandableBehavior;

public abstract class ExpandableBehaviorMembers extends ExpandableBehavior {
    /**
     * Public and mutable with no checks, so any holder of the behavior can read or overwrite it.
     */
    public int currentState;

    /**
     * Each concrete behavior decides how the child reacts when its dependency expands or
     * collapses.
     */
    public abstract boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated);
}
