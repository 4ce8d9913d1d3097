// Compile-only: hidden members of Material's SideSheetBehavior under their shrunk names (i = viewDragHelper,
// h = state, s = setStateInternal).
package androidx.activity

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

val SideSheetBehavior<*>.i: ViewDragHelper? get() = throw UnsupportedOperationException()
val SideSheetBehavior<*>.h: Int get() = throw UnsupportedOperationException()
fun SideSheetBehavior<*>.s(@Suppress("UNUSED_PARAMETER") state: Int): Unit = throw UnsupportedOperationException()

/** ViewDragHelper.continueSettling(true), as the settling tracker calls it. */
fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)
