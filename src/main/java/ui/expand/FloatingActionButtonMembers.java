// Compile-only: com.google.android.material.floatingactionbutton.FloatingActionButton with its hidden
// expandable-widget helper.
package ui.expand;

import android.content.Context;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FloatingActionButtonMembers extends FloatingActionButton {
    /**
     * Not set by the constructor, so it stays null until assigned, and dereferencing it before
     * then throws NullPointerException.
     */
    public ExpandableWidgetHelper expandableWidgetHelper;

    public FloatingActionButtonMembers(Context context) {
        super(context);
    }

    // Compile-only: com.google.android.material.expandable.ExpandableWidgetHelper.
    public static class ExpandableWidgetHelper {
        /**
         * Starts false and is a plain field, so it changes only when a caller writes it.
         */
        public boolean expanded;
    }
}
