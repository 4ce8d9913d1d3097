// Compile-only: androidx.core.view.OnApplyWindowInsetsListener (j = onApplyWindowInsets).
package app.view;

import android.view.View;

public interface u_2 {
    k2_2 j(View view, k2_2 insets);
}
