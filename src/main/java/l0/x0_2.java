// Compile-only: androidx.core.view.ViewCompat (a = sViewPropertyAnimatorMap, b = dispatchApplyWindowInsets).
package l0;

import android.view.View;

import java.util.WeakHashMap;

public final class x0_2 {
    /**
     * A raw WeakHashMap, so its keys can be collected once nothing else refers to them.
     */
    public static WeakHashMap a;

    public static void b(View view, app.view.k2_2 insets) {
        throw new UnsupportedOperationException();
    }
}
