// Compile-only: androidx CoordinatorLayout under the shrunk names of its package-private members
// (z = mOnHierarchyChangeListener, q = onChildViewsChanged, C = WIDGET_PACKAGE_NAME,
// D = CONSTRUCTOR_PARAMS, E = sConstructors).
package app.coordinator;

import android.content.Context;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorLayoutMembers extends CoordinatorLayout {
    public static String C;
    public static Class<?>[] D;
    public static ThreadLocal E;

    public ViewGroup.OnHierarchyChangeListener z;

    public CoordinatorLayoutMembers(Context context) {
        super(context);
    }

    public abstract void q(int type);
}
