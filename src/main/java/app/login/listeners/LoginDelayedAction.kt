/*
 * Runs a delayed login step: for action 0 it shows the overlay and logs in with the stored last
 * user's email and the password saved under KEY_PASSWORD, and for any other action it shows the
 * login error dialog.
 */
package app.login.listeners

import com.sylafen.mypo.view.login.LoginView
import com.sylafen.mypo.presenter.login.LoginPresenter
import storage.AppPreferences
import app.user.UserStorage

class LoginDelayedAction(
    val loginView: LoginView,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                loginView.showOverlay()
                (loginView.presenter as LoginPresenter).login(
                    UserStorage.loadLastLoggedUser(loginView).email,
                    AppPreferences.getString(loginView, "KEY_PASSWORD")
                )
            }
            else -> {
                loginView.showLoginErrorDialog()
            }
        }
    }
}
