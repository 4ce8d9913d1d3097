// Compile-only: androidx.viewpager.widget.ViewPager.LayoutParams (a = isDecor, e = position).
package z1;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.LayoutParams {
    public boolean a;
    public int e;

    public d_2(int width, int height) {
        super(width, height);
    }
}
