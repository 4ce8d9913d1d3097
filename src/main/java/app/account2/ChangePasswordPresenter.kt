/*
 * Sends a password change for the signed-in user when the view raises event 19. dispatchEvent
 * pulls the new password and its confirmation from the event arguments and calls changePassword,
 * then always hands the event to the base presenter too. changePassword posts both values as form
 * fields to the API's users/<id> endpoint with a bearer token from the session manager. The string
 * response goes through a CallbackRouter that wraps a ChangePasswordCallback.
 */
package app.account2

import app.account.AccountPresenter
import di.AppComponent
import app.session.ActivityApi
import app.session.CallbackRouter
import app.session.SessionManager
import com.androidnetworking.common.PostRequestBuilder
import com.androidnetworking.common.ANRequest
import com.sylafen.mypo.view.password.ChangePasswordView
import screen.ScreenController

class ChangePasswordPresenter(view: ScreenController) : AccountPresenter(view) {
    @JvmField
    val changePasswordView = view as ChangePasswordView

    init {
        tag = ChangePasswordPresenter::class.java.simpleName
    }

    override fun dispatchEvent(eventType: Int, args: List<*>?) {
        // Event 19 carries the new password at index 0 and the confirmation at index 1.
        if (eventType == 19) {
            val password = args?.get(0) as String
            changePassword(password, args!![1] as String)
        }
        super.dispatchEvent(eventType, args)
    }

    fun changePassword(password: String, password2: String) {
        lastArgs = listOf(password, password2)

        val resultReceiver = AppComponent.getSessionManager()
        val user = userInfo
        val userId = user?.id.toString()

        val context = this.context
        val callback = ChangePasswordCallback(this, password, password2, 0)

        val activityApi = AppComponent.getActivityApi()
        val request = resultReceiver.getAccessToken(context)
        // The router gets the callback and the session manager, so the response reaches
        // ChangePasswordCallback through it, under code 6.
        val taskResult = CallbackRouter(callback, resultReceiver, 6)

        val baseHttpAddress = ActivityApi.buildApiUrl(true)
        val baseHttpAddressApp = ActivityApi.buildApiUrl(true)
        // The user id is appended to the API base, so an id of 42 gives a path ending in users/42.
        val url = baseHttpAddressApp + "users/" + userId
        val builder = PostRequestBuilder(url)
        builder.tag = "users"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $request")
        builder.addBodyParameter("password", password)
        builder.addBodyParameter("password2", password2)

        val httpClient = ANRequest(builder)
        // getAsString sends the request in the background, so this method returns before any
        // response arrives.
        httpClient.getAsString(taskResult)
    }
}
