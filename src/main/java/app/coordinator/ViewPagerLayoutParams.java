// Compile-only: androidx.viewpager.widget.ViewPager.LayoutParams.
package app.coordinator;

import android.view.ViewGroup;

public class ViewPagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isDecor;
    public int position;

    /**
     * Passes width and height on to ViewGroup.LayoutParams; isDecor starts false and position at
     * zero.
     */
    public ViewPagerLayoutParams(int width, int height) {
        super(width, height);
    }
}
