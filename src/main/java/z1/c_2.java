// Compile-only: androidx.viewpager.widget.ViewPager.ItemInfo (b = position).
package z1;

public class c_2 {
    public int b;
}
