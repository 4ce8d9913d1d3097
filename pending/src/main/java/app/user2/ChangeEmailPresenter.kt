package app.user2

import app.account.AccountPresenter
import app.account.TaskCallback
import app.di.AppComponent
import app.network.ApiUrls
import app.network.HttpClient
import app.network.HttpRequestBuilder
import app.session.ActivityApi
import app.session.CallbackRouter
import app.session.SessionManager
import app.util.listOfOne
import com.sylafen.mypo.view.user.ChangeEmailView
import screen.ScreenController

/**
 * The view passed in must be a ChangeEmailView, or construction throws ClassCastException.
 */
class ChangeEmailPresenter(view: ScreenController) : AccountPresenter(view) {
    val emailView: ChangeEmailView = view as ChangeEmailView

    init {
        tag = ChangeEmailPresenter::class.java.simpleName
    }

    fun changeEmail(email: String) {
        lastArgs = listOfOne<String?>(email)
        SessionManager.sessionLogger
        val sessionManager = AppComponent.getSessionManager()
        val userInfo = this.getUserInfo()
        // If getUserInfo() returns null, toString() yields the text "null", so the request path
        // ends in "users/null".
        val userId = userInfo?.id.toString()
        val context = this.getContext()
        val callback = TaskCallback(this, email, taskType = 4)

        ActivityApi.activityLogger
        val activityApi = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)

        val callbackRouter = CallbackRouter(callback, sessionManager, eventIdOffset = 5)

        ActivityApi.buildApiUrl(retry = true)
        val apiUrl = ApiUrls.appendPathAndId(ActivityApi.buildApiUrl(retry = true), "users/", userId)
        val requestBuilder = HttpRequestBuilder(apiUrl)
        requestBuilder.resource = "users"
        requestBuilder.method = 3
        requestBuilder.setAuthorization("Bearer $token")
        // The new address is sent as the single "email" parameter of the users request, with the
        // bearer token read from the session.
        requestBuilder.addParam("email", email)

        HttpClient(requestBuilder).enqueue(callbackRouter)
    }

    override fun dispatchEvent(eventId: Int, args: List<Any?>?) {
        // Event 40 runs the change again with args[0]. args must be non-null and hold a String
        // there, or the cast throws. Every event, 40 included, still reaches super.
        val isLocked = eventId == 40
        if (isLocked) {
            val newEmail = args?.get(0) as String
            changeEmail(newEmail)
        }
        super.dispatchEvent(eventId, args)
    }
}
