// Compile-only: hidden members of Material's SideSheetBehavior, AppBarLayout and NavigationView.
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.view.k2_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior

/** SideSheetBehavior. */
val SideSheetBehavior<*>.parentWidth: Int get() = throw UnsupportedOperationException()
/**
 * Every read throws UnsupportedOperationException, as parentWidth does, so no width is ever
 * computed here.
 */
val SideSheetBehavior<*>.childWidth: Int get() = throw UnsupportedOperationException()
val SideSheetBehavior<*>.innerMargin: Int get() = throw UnsupportedOperationException()

/** AppBarLayout. */
var AppBarLayout.lastInsets: k2_2?
    get() = throw UnsupportedOperationException()
    set(@Suppress("UNUSED_PARAMETER") value) = throw UnsupportedOperationException()
/**
 * The type is nullable, but the getter throws before any value can be returned, null included.
 */
val AppBarLayout.statusBarForeground: Drawable? get() = throw UnsupportedOperationException()
val AppBarLayout.topInset: Int get() = throw UnsupportedOperationException()

/** NavigationView. */
val NavigationView.presenter: NavigationMenuPresenter get() = throw UnsupportedOperationException()

/**
 * Compile-only: com.google.android.material.internal.NavigationMenuPresenter (isBehindStatusBar:
 * whether the top inset pads the menu).
 */
abstract class NavigationMenuPresenter {
    // @JvmField makes this a bare public Java field with no accessors, so Java code reads and
    // writes it directly; it starts at 0.
    @JvmField
    var paddingTopDefault: Int = 0

    // Starts false and, like paddingTopDefault, is a plain field, so setting it runs no extra
    // code.
    @JvmField
    var isBehindStatusBar: Boolean = false

    // Each concrete subclass must supply this view and the header layout below.
    abstract val menuView: View

    abstract val headerLayout: LinearLayout
}
