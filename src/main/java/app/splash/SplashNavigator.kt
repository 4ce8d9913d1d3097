/*
 * With state 0, opens the screen chosen below and closes the splash; with any other state, reveals
 * the progress bar and logo.
 */
package app.splash

import android.content.Intent
import android.view.View
import app.device.DeviceUtils
import app.splash.SplashPresenter
import app.transition.ActivityTransitions
import com.sylafen.mypo.view.course.MyCoursesView
import com.sylafen.mypo.view.home.HomeView
import com.sylafen.mypo.view.login.LoginView
import com.sylafen.mypo.view.splashscreen.SplashScreenView

class SplashNavigator(val view: SplashScreenView, val state: Int) : Runnable {

    override fun run() {
        // The state is fixed at construction; only 0 navigates, and every other value lands in the
        // else branch.
        when (state) {
            0 -> {
                val intent: Intent
                // A logged-in user goes to Home (after prepareHome) when DeviceUtils.isNetworkAvailable(view) holds, and to
                // MyCoursesView otherwise. Anyone else goes to Login.
                if (view.presenter.isLoggedIn() && DeviceUtils.isNetworkAvailable(view)) {
                    // The cast throws ClassCastException if the presenter is not a
                    // SplashPresenter, before any intent is built.
                    val presenter = view.presenter as SplashPresenter
                    presenter.prepareHome()
                    intent = Intent(view, HomeView::class.java)
                } else if (view.presenter.isLoggedIn() && !DeviceUtils.isNetworkAvailable(view)) {
                    intent = Intent(view, MyCoursesView::class.java)
                } else {
                    intent = Intent(view, LoginView::class.java)
                }
                view.startActivity(intent)
                // Finishing the splash right after starting the target keeps it off the back
                // stack, so Back cannot return to it.
                view.finish()
                ActivityTransitions.slideIn(view)
            }
            else -> {
                view.binding.progressBar.visibility = View.VISIBLE
                view.binding.imgLogo.visibility = View.VISIBLE
            }

        }
    }
}
