/*
 * Runs once, just before the next draw, to re-sync an expandable view with its behavior: if the
 * behavior's current state equals the target state, it reports the widget's expanded flag to
 * onExpandedStateChange without animation.
 */
package ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int targetState;
    public final ExpandableWidget widget;

    public ExpandOnPreDrawListener(final ExpandableBehavior expandableBehavior, final View view, final int targetState, final ExpandableWidget widget) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.targetState = targetState;
        this.widget = widget;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps the callback from firing on later draws.
        this.view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) this);
        if (((ExpandableBehaviorMembers) this.behavior).currentState == this.targetState) {
            ((ExpandableBehaviorMembers) this.behavior).onExpandedStateChange((View) this.widget, this.view, ((FloatingActionButtonMembers) this.widget).expandableWidgetHelper.expanded, false);
        }
        // Returning false cancels the current drawing pass, per the ViewTreeObserver contract.
        return false;
    }
}
