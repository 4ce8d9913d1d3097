package app.account2

import app.account.AccountPresenter
import app.session.ResultListener
import com.sylafen.mypo.R
import com.androidnetworking.error.ANError

/**
 * Answer to the change-password request. Success confirms with alert 107, which closes the
 * screen; a 401 renews the token and sends the request again (event 19); other errors are shown.
 */
class ChangePasswordCallback(
    private val presenter: ChangePasswordPresenter,
    private val password: String,
    private val password2: String,
    @Suppress("UNUSED_PARAMETER") step: Int
) : ResultListener {

    override fun onResponse(response: String?) {
        val view = presenter.changePasswordView
        view.hideProgress()
        view.showAlert(view.getString(R.string.yuju), view.getString(R.string.changePasswordOk), view.getString(R.string.ok), "", 107)
    }

    override fun onError(error: ANError?) {
        if (AccountPresenter.isAuthError(error)) {
            presenter.refreshUserToken(presenter.context, 19, listOf(password, password2))
            return
        }
        presenter.screenController.handleEvent(error, 19)
    }
}
