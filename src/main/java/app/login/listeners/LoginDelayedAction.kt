package app.login.listeners

import com.sylafen.mypo.view.login.LoginView
import com.sylafen.mypo.presenter.login.LoginPresenter
import storage.AppPreferences
import app.user.UserStorage

/**
 * Runs later as a Runnable. Action 0 logs in with the stored last user and saved password, and any
 * other action shows the error dialog.
 */
class LoginDelayedAction(
    val V: LoginView,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                V.showOverlay()
                (V.presenter as LoginPresenter).login(
                    UserStorage.loadLastLoggedUser(V).email,
                    AppPreferences.getString(V, "KEY_PASSWORD")
                )
            }
            else -> {
                V.showLoginErrorDialog()
            }
        }
    }
}
