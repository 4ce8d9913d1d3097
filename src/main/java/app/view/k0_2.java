// Compile-only: androidx.core.view.ViewCompat (m = getZ; handed on to it).
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class k0_2 {
    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
