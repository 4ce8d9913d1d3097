/*
 * Posts a new email address for the current user. changeEmail sends it as the email form field to
 * the users path followed by the user's id, with the session's access token as a bearer header. It
 * hands the string response to a CallbackRouter that holds a TaskCallback for this presenter.
 * dispatchEvent starts this on event 40, taking the address from the first argument.
 */
package app.user.presenter

import app.account.AccountPresenter
import app.account.TaskCallback
import di.AppComponent
import api.ApiUrls
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.PostRequestBuilder
import app.session.ActivityApi
import app.session.CallbackRouter
import app.session.SessionManager
import com.sylafen.mypo.view.user.ChangeEmailView
import screen.ScreenController

class ChangeEmailPresenter(view: ScreenController) : AccountPresenter(view) {
    /**
     * The view is cast once at construction, so a ScreenController that is not a ChangeEmailView
     * makes the constructor throw ClassCastException.
     */
    @JvmField
    val emailView: ChangeEmailView = view as ChangeEmailView

    init {
        tag = ChangeEmailPresenter::class.java.simpleName
    }

    fun changeEmail(email: String) {
        lastArgs = listOf<String?>(email)
        val sessionManager = AppComponent.getSessionManager()
        val userInfo = this.userInfo
        val userId = userInfo?.id.toString()
        val context = this.getContext()
        val callback = TaskCallback(this, email, 4)

        val activityApi = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)

        val callbackRouter = CallbackRouter(callback, sessionManager, 5)

        ActivityApi.buildApiUrl(true)
        val apiUrl = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "users/", userId)
        val requestBuilder = PostRequestBuilder(apiUrl)
        requestBuilder.tag = "users"
        requestBuilder.priority = 3
        requestBuilder.addAuthorizationHeader("Bearer $token")
        requestBuilder.addBodyParameter("email", email)

        ANRequest(requestBuilder).getAsString(callbackRouter)
    }

    override fun dispatchEvent(eventId: Int, args: List<Any?>?) {
        val isLocked = eventId == 40
        if (isLocked) {
            val newEmail = args?.get(0) as String
            changeEmail(newEmail)
        }
        // This runs for every event id, so event 40 also reaches the base presenter after the
        // request has been started.
        super.dispatchEvent(eventId, args)
    }
}
