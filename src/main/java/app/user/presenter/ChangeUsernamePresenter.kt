/*
 * Posts a new username for the current user. changeUsername sends it as the name form field to the
 * users path followed by the user's id, authorised with the session's bearer token. The string
 * response goes to a CallbackRouter built around a TaskCallback for this presenter. dispatchEvent
 * calls it when event 41 arrives, reading the name from the first argument.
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
import com.sylafen.mypo.view.user.ChangeUsernameView
import screen.ScreenController

class ChangeUsernamePresenter(view: ScreenController) : AccountPresenter(view) {
    /**
     * The view is cast at construction, so any ScreenController other than a ChangeUsernameView
     * makes the constructor throw ClassCastException.
     */
    @JvmField
    val usernameView: ChangeUsernameView = view as ChangeUsernameView

    init {
        tag = ChangeUsernamePresenter::class.java.simpleName
    }

    fun changeUsername(username: String) {
        lastArgs = listOf<String?>(username)
        val sessionManager = AppComponent.getSessionManager()
        val userInfo = this.userInfo
        val userId = userInfo?.id.toString()
        val context = this.getContext()
        val callback = TaskCallback(this, username, 5)

        val activityApi = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)

        val callbackRouter = CallbackRouter(callback, sessionManager, 7)

        ActivityApi.buildApiUrl(true)
        val apiUrl = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "users/", userId)
        val requestBuilder = PostRequestBuilder(apiUrl)
        requestBuilder.tag = "users"
        requestBuilder.priority = 3
        requestBuilder.addAuthorizationHeader("Bearer $token")
        // The value is sent under the form key name, not username, alongside the bearer header set
        // above.
        requestBuilder.addBodyParameter("name", username)

        ANRequest(requestBuilder).getAsString(callbackRouter)
    }

    override fun dispatchEvent(eventId: Int, args: List<Any?>?) {
        val isLocked = eventId == 41
        if (isLocked) {
            val newUsername = args?.get(0) as String
            changeUsername(newUsername)
        }
        // This is reached for every event, so event 41 is passed on to the base presenter once the
        // request is under way.
        super.dispatchEvent(eventId, args)
    }
}
