/*
 * Asks the API to start password recovery for an email when the view raises event 20.
 * dispatchEvent takes the email from the first argument, calls requestPasswordRecovery, and then
 * always passes the event on to the base presenter. The request posts the email as a form field to
 * the password-recovery endpoint with a bearer token from the session manager. The string response
 * goes to a TaskCallback through a CallbackRouter built with code 29.
 */
package app.account2

import app.account.AccountPresenter
import app.account.TaskCallback
import di.AppComponent
import app.session.ActivityApi
import app.session.CallbackRouter
import app.session.SessionManager
import com.androidnetworking.common.PostRequestBuilder
import com.androidnetworking.common.ANRequest
import com.sylafen.mypo.view.password.RecoverPasswordView
import screen.ScreenController

class RecoverPasswordPresenter(view: ScreenController) : AccountPresenter(view) {
    @JvmField
    val recoverPasswordView = view as RecoverPasswordView

    init {
        tag = RecoverPasswordPresenter::class.java.simpleName
    }

    override fun dispatchEvent(eventType: Int, args: List<*>?) {
        // Only event 20 starts a recovery request, and its single argument is the email.
        if (eventType == 20) {
            requestPasswordRecovery(args?.get(0) as String)
        }
        super.dispatchEvent(eventType, args)
    }

    fun requestPasswordRecovery(email: String) {
        lastArgs = listOf(email)

        val resultReceiver = AppComponent.getSessionManager()

        val context = this.context
        // The callback keeps the email it was created for, along with the code 2.
        val callback = TaskCallback(this, email, 2)

        val activityApi = AppComponent.getActivityApi()
        val request = resultReceiver.getAccessToken(context)
        val taskResult = CallbackRouter(callback, resultReceiver, 29)

        val baseHttpAddress = ActivityApi.buildApiUrl(true)
        val url = ActivityApi.buildApiUrl(true) + "password-recovery"
        val builder = PostRequestBuilder(url)
        builder.tag = "password-recovery"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $request")
        builder.addBodyParameter("email", email)

        val httpClient = ANRequest(builder)
        // The call sends the request in the background and returns at once; the result comes back
        // through the router.
        httpClient.getAsString(taskResult)
    }
}
