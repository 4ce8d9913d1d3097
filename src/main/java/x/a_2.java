// Compile-only: androidx.coordinatorlayout R.styleable.CoordinatorLayout_Layout, in the library's attribute order.
package x;

public final class a_2 {
    public static int[] b;
}
