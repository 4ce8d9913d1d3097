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
import com.sylafen.mypo.view.user.ChangeUsernameView
import screen.ScreenController

/**
 * The view passed in must be a ChangeUsernameView, or construction throws ClassCastException.
 */
class ChangeUsernamePresenter(view: ScreenController) : AccountPresenter(view) {
    val usernameView: ChangeUsernameView = view as ChangeUsernameView

    init {
        tag = ChangeUsernamePresenter::class.java.simpleName
    }

    fun changeUsername(username: String) {
        lastArgs = listOfOne<String?>(username)
        SessionManager.sessionLogger
        val sessionManager = AppComponent.getSessionManager()
        val userInfo = this.getUserInfo()
        // If getUserInfo() returns null, toString() yields the text "null", so the request path
        // ends in "users/null".
        val userId = userInfo?.id.toString()
        val context = this.getContext()
        val callback = TaskCallback(this, username, taskType = 5)

        ActivityApi.activityLogger
        val activityApi = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)

        val callbackRouter = CallbackRouter(callback, sessionManager, eventIdOffset = 7)

        ActivityApi.buildApiUrl(retry = true)
        val apiUrl = ApiUrls.appendPathAndId(ActivityApi.buildApiUrl(retry = true), "users/", userId)
        val requestBuilder = HttpRequestBuilder(apiUrl)
        requestBuilder.resource = "users"
        requestBuilder.method = 3
        requestBuilder.setAuthorization("Bearer $token")
        // The username goes out under the key "name", not "username".
        requestBuilder.addParam("name", username)

        HttpClient(requestBuilder).enqueue(callbackRouter)
    }

    override fun dispatchEvent(eventId: Int, args: List<Any?>?) {
        // Event 41 runs the change again with args[0]. args must be non-null and hold a String
        // there, or the cast throws. Every event, 41 included, still reaches super.
        val isLocked = eventId == 41
        if (isLocked) {
            val newUsername = args?.get(0) as String
            changeUsername(newUsername)
        }
        super.dispatchEvent(eventId, args)
    }
}
