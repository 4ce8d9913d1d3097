// Compile-only: androidx.core.view.ViewCompat API implementation (b = getFitsSystemWindows,
// k = postInvalidateOnAnimation; handed on to ViewCompat).
package l0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class e0_2 {
    public static boolean b(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }

    public static void k(View view) {
        ViewCompat.postInvalidateOnAnimation(view);
    }
}
