// Shared by the hand-written view bindings: looks up a view that a layout must have.
package viewbinding;

import android.view.View;

public final class RequiredViews {
    private RequiredViews() {
    }

    /** The view with this id under root. Throws, as a generated binding does, when the layout lacks it. */
    public static <T extends View> T get(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
