/*
 * Handles course pack clicks by the action code fixed at construction: 0 shows the overlay, then
 * marks the activity completed through the CoursePackPresenter; any other code acts as a back
 * press.
 */
package app.course.listener

import android.view.View
import app.course.CoursePackPresenter
import com.sylafen.mypo.view.course.CoursePackView

class CoursePackClickListener(val coursePackView: CoursePackView, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {

            0 -> {
                coursePackView.showOverlay()
                (coursePackView.presenter as CoursePackPresenter).markActivityCompleted()
            }

            else -> {
                coursePackView.onBackPressed()
            }
        }

    }
}
