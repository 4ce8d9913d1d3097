// Compile-only: com.google.android.material.floatingactionbutton.FloatingActionButton under the shrunk
// name of its hidden member (x = expandableWidgetHelper, whose a = expanded).
package ui.expand;

import android.content.Context;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingActionButtonMembers extends FloatingActionButton {
    public ExpandableWidgetHelper x;

    public FloatingActionButtonMembers(Context context) {
        super(context);
    }

    // Compile-only: com.google.android.material.expandable.ExpandableWidgetHelper (a = expanded).
    public static class ExpandableWidgetHelper {
        public boolean a;
    }
}
