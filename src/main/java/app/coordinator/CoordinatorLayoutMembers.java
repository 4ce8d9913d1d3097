// Compile-only: package-private members of androidx CoordinatorLayout.
package app.coordinator;

import android.content.Context;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorLayoutMembers extends CoordinatorLayout {
    public static String WIDGET_PACKAGE_NAME;
    /**
     * A public, mutable static array of constructor parameter types.
     */
    public static Class<?>[] CONSTRUCTOR_PARAMS;
    /**
     * A raw ThreadLocal, so the type of its stored value is unchecked.
     */
    public static ThreadLocal sConstructors;

    public ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

    /**
     * Passes only the Context on to CoordinatorLayout.
     */
    public CoordinatorLayoutMembers(Context context) {
        super(context);
    }

    /**
     * Abstract here, so subclasses supply the handling for each int type.
     */
    public abstract void onChildViewsChanged(int type);
}
