package app.user.presenter

import app.account.AccountPresenter
import app.session.ResultListener
import com.sylafen.mypo.R
import com.androidnetworking.error.ANError

/**
 * Answer to the contact message. Success confirms with alert 109, which empties the form and
 * closes the screen; a 401 renews the token and sends the message again (event 21); other errors
 * are shown.
 */
class ContactCallback(
    private val presenter: ContactPresenter,
    private val text: String,
    private val topic: String?,
    @Suppress("UNUSED_PARAMETER") step: Int
) : ResultListener {

    override fun onResponse(response: String?) {
        val view = presenter.contactView
        view.hideProgress()
        view.showAlert(view.getString(R.string.yuju), view.getString(R.string.contactMessageOk), view.getString(R.string.ok), "", 109)
    }

    override fun onError(error: ANError?) {
        if (AccountPresenter.isAuthError(error)) {
            presenter.refreshUserToken(presenter.context, 21, listOf(text, topic))
            return
        }
        presenter.screenController.handleEvent(error, 21)
    }
}
