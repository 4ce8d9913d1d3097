// Compile-only: com.google.android.material FloatingActionButtonImpl (s_2 = view, o = rotation,
// p = updateFromViewRotation).
package k6;

import android.view.View;

public abstract class l_2 {
    public View s_2;
    public float o;

    public abstract void p();
}
