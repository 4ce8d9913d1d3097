/*
 * Implements several unrelated callback interfaces in one class. Each call casts target to the
 * type that behaviour needs, and kind picks the branch in j and then. The secondary constructors
 * set kind: 13 with a new LinkedHashSet, 12 with the window's default display, and 5 with a
 * SideSheetBehavior. Window insets update an AppBarLayout for kind 2 and a navigation frame
 * otherwise. A Firebase network failure reschedules a token refresh with a growing delay.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.LinkedHashSet
import kotlin.math.max
import app.view.k2_2
import app.view.u_2
import app.ui.d4_2
import app.ui.i7_2
import app.ui.o5
import app.ui.o7_2
import app.ui.x4_2
import androidx.core.graphics.Insets
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewCompat

// Shared callback implementation; [kind] selects which behaviour applies to [target].
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : o7_2, d4_2, u_2, OnFailureListener, Continuation<String, Any?> {
    /**
     * Passes every argument through unchanged to the target.
     */
    override fun a(text: String?, code: Int, error: Throwable?, data: ByteArray?, map: Map<*, *>?) {
        (target as i7_2).i(text, code, error, data, map)
    }

    /**
     * Locks on this dispatcher; with the no-argument constructor the target is the LinkedHashSet
     * it creates.
     */
    @Synchronized
    fun removeListener(listener: okhttp3.Route) {
        (target as MutableSet<Any?>).remove(listener)
    }

    /**
     * TextUtils.isEmpty is true for null or "", so only an empty source reaches D, with origin
     * "auto" and the current time; any other source throws.
     */
    override fun c(source: String?, name: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(source)
        val client = target as o5
        if (!empty) {
            client.a as x4_2
            throw IllegalStateException("Unexpected call on client side")
        }
        client.zzb() as j8.d_2
        client.D("auto", name, bundle, true, true, System.currentTimeMillis())
    }

    /**
     * getAvailableHeight uses the behavior's parentWidth as its upper bound.
     */
    fun getSheetMaxHeight(): Int {
        return (target as SideSheetBehavior<*>).parentWidth
    }

    fun getAvailableHeight(): Int {
        // Example: parentWidth=800, childWidth=100, innerMargin=50 gives 650; if childWidth+innerMargin
        // exceeds parentWidth, the result is 0.
        return max(0, this.getSheetMaxHeight() - (target as SideSheetBehavior<*>).childWidth - (target as SideSheetBehavior<*>).innerMargin)
    }

    override fun j(view: View, insets: k2_2): k2_2 {
        when (kind) {
            2 -> {
                val layout = target as AppBarLayout
                val viewCompatMap = l0.x0_2.a
                // Insets are kept only when the layout fits system windows; otherwise null is
                // compared and stored.
                val newInsets = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
                // Layout is redone only when the stored value changes, so repeated equal insets
                // cost nothing.
                if (!ObjectsCompat.equals(layout.lastInsets, newInsets)) {
                    layout.lastInsets = newInsets
                    // Drawing is enabled only when a status bar foreground exists and topInset is
                    // positive.
                    layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.topInset > 0))
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                val frame = target as ScrimInsetsFrameLayout
                // The rect is created on the first dispatch and then reused in place.
                if (frame.insets == null) {
                    frame.insets = Rect()
                }
                frame.insets.set(insets.c(), insets.e(), insets.d(), insets.b())
                val presenter = (frame as NavigationView).presenter
                val top = insets.e()
                // Top padding is recomputed only when the top value differs from the one stored
                // before.
                if (presenter.paddingTopDefault != top) {
                    presenter.paddingTopDefault = top
                    // The top inset becomes padding only when the header layout has no children and
                    // isBehindStatusBar is set; otherwise it is 0.
                    val padding = if (presenter.headerLayout.childCount == 0 && presenter.isBehindStatusBar) {
                        presenter.paddingTopDefault
                    } else {
                        0
                    }
                    val paddedView = presenter.menuView
                    paddedView.setPadding(0, padding, 0, paddedView.paddingBottom)
                }
                // Bottom padding follows the insets on every dispatch, unlike the top padding.
                presenter.menuView.setPadding(0, presenter.menuView.paddingTop, 0, insets.b())
                l0.x0_2.b(presenter.headerLayout, insets)
                val impl = insets.a
                // Drawing stays off when the compared value equals Insets.NONE or no
                // insetForeground is set.
                frame.setWillNotDraw(impl.j() == Insets.NONE || frame.insetForeground == null)
                ViewCompat.postInvalidateOnAnimation(frame)
                return impl.c()
            }
        }
    }

    /**
     * Only FirebaseNetworkException is handled; other exceptions are ignored.
     */
    override fun onFailure(e: Exception) {
        if (e is com.google.firebase.FirebaseNetworkException) {
            val logger = l7.h_2.e
            logger.e("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as TokenRefresherHolder).refresher
            val delaySeconds = refresher.delaySeconds.toInt()
            // Doubles the delay from 30 up to 960 seconds; 960 stays, any other value restarts at 30.
            refresher.delaySeconds = if (delaySeconds != 30 && delaySeconds != 60 && delaySeconds != 120 && delaySeconds != 240 && delaySeconds != 480) {
                if (delaySeconds != 960) 30L else 960L
            } else {
                2L * refresher.delaySeconds
            }
            // With a stored delay of 60, the new delay is 120, so the next refresh is 120000 ms
            // from now, and the same delay is posted.
            refresher.nextRefreshTimeMillis = refresher.delaySeconds * 1000L + System.currentTimeMillis()
            logger.e("Scheduling refresh for ${refresher.nextRefreshTimeMillis}")

            // Posts the refresh with the delay that was just stored.
            refresher.handler.postDelayed(refresher.refreshRunnable, refresher.delaySeconds * 1000L)
        }
    }

    /**
     * Only kind 7 reads the task; every other kind returns null.
     */
    override fun then(task: Task<String>): Any? {
        when (kind) {
            7 -> {
                val wrapper = target as navigation.CourseNavigation
                val token: String?
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception?.message + "\n\n Failing open with a fake token.")
                    token = "NO_RECAPTCHA"
                } else {
                    token = task.result
                }
                return wrapper.k0(token)
            }
            else -> return null
        }
    }

    /**
     * Kind 13 starts with an empty LinkedHashSet, which removeListener later changes.
     */
    constructor() : this(LinkedHashSet<Any>(), 13)

    /**
     * Kind 12 holds the default Display of the "window" system service as its target.
     */
    constructor(context: Context) : this((context.getSystemService("window") as WindowManager).defaultDisplay, 12)

    /**
     * Kind 5 targets the behavior that the sheet size methods read.
     */
    constructor(behavior: SideSheetBehavior<*>) : this(behavior, 5)
}
