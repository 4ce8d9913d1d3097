// Compile-only: hidden members of Material's SideSheetBehavior, AppBarLayout and NavigationView under their shrunk names.
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.view.k2_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior

/** SideSheetBehavior: m = parent width, l = child width, n = inner margin. */
val SideSheetBehavior<*>.m: Int get() = throw UnsupportedOperationException()
val SideSheetBehavior<*>.l: Int get() = throw UnsupportedOperationException()
val SideSheetBehavior<*>.n: Int get() = throw UnsupportedOperationException()

/** AppBarLayout: p = lastInsets, D = statusBarForeground, topInset = getTopInset(). */
var AppBarLayout.p: k2_2?
    get() = throw UnsupportedOperationException()
    set(@Suppress("UNUSED_PARAMETER") value) = throw UnsupportedOperationException()
val AppBarLayout.D: Drawable? get() = throw UnsupportedOperationException()
val AppBarLayout.topInset: Int get() = throw UnsupportedOperationException()

/** NavigationView: r = presenter. */
val NavigationView.r: ShrunkNavigationMenuPresenter get() = throw UnsupportedOperationException()

/**
 * Compile-only: com.google.android.material.internal.NavigationMenuPresenter (a = menu view,
 * b = header layout, F = whether the top inset pads the menu, H = top inset).
 */
abstract class ShrunkNavigationMenuPresenter {
    @JvmField
    var H: Int = 0

    @JvmField
    var F: Boolean = false

    abstract val a: View

    abstract val b: LinearLayout
}
