// Compile-only: com.google.android.material.transformation.ExpandableBehavior under the shrunk names of
// its hidden members (a = currentState, s = onExpandedStateChange).
package ui.expand;

import android.view.View;

import com.google.android.material.transformation.ExpandableBehavior;

public abstract class ExpandableBehaviorMembers extends ExpandableBehavior {
    public int a;

    public abstract boolean s(View dependency, View child, boolean expanded, boolean animated);
}
