// Compile-only: package-private members of Material's SideSheetBehavior.
package androidx.activity

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

val SideSheetBehavior<*>.viewDragHelper: ViewDragHelper? get() = throw UnsupportedOperationException()
fun SideSheetBehavior<*>.setStateInternal(@Suppress("UNUSED_PARAMETER") state: Int): Unit = throw UnsupportedOperationException()

/** ViewDragHelper.continueSettling(true), as the settling tracker calls it. */
fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)
