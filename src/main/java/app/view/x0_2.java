// Compile-only: androidx.core.view.ViewCompat (a = sViewPropertyAnimatorMap).
package app.view;

import java.util.WeakHashMap;

public final class x0_2 {
    public static WeakHashMap a;
}
