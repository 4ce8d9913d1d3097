package app.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Forwards child add and remove events to the layout's mOnHierarchyChangeListener when one is set.
 */
public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener changeListener = ((CoordinatorLayoutMembers) this.coordinatorLayout).mOnHierarchyChangeListener;
        if (changeListener != null) {
            changeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayoutMembers layout = (CoordinatorLayoutMembers) this.coordinatorLayout;
        // On removal, onChildViewsChanged(2) runs on the layout before the forwarded listener sees the event.
        layout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener changeListener = layout.mOnHierarchyChangeListener;
        if (changeListener != null) {
            changeListener.onChildViewRemoved(parent, child);
        }
    }
}
