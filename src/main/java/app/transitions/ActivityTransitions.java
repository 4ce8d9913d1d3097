// Compile-only: com.google.android.material.resources.MaterialAttributes.resolve (resolveAttribute).
package app.transitions;

import android.content.Context;
import android.util.TypedValue;

public final class ActivityTransitions {
    /** The theme's value of attr, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
