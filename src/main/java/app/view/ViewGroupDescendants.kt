// Compile-only: androidx.core.view.ViewGroupKt.descendants (core-ktx is not on the class path).
package app.view

import android.view.View
import android.view.ViewGroup

val ViewGroup.descendants: Sequence<View> get() = throw UnsupportedOperationException()
