// Compile-only: androidx.viewpager.widget.ViewPager.ItemInfo.
package app.coordinator;

public class ViewPagerItemInfo {
    /**
     * The only field, and it starts at zero.
     */
    public int position;
}
