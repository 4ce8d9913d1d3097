/*
 * Sends a contact message to the server. sendMessage posts the text as the message field to the
 * contact path with the session's bearer token. It adds a topic field only when a topic is given,
 * and routes the string response through a CallbackRouter wrapping a ContactCallback for this
 * presenter. dispatchEvent triggers it on event 21 with the message and topic taken from the first
 * two arguments.
 */
package app.user.presenter

import app.account.AccountPresenter
import di.AppComponent
import api.ApiUrls
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.PostRequestBuilder
import app.session.ActivityApi
import app.session.CallbackRouter
import app.session.SessionManager
import com.sylafen.mypo.view.user.ContactView
import screen.ScreenController

class ContactPresenter(view: ScreenController) : AccountPresenter(view) {
    val contactView: ContactView = view as ContactView

    init {
        tag = ContactPresenter::class.java.simpleName
    }

    fun sendMessage(text: String, topic: String?) {
        lastArgs = listOf<String?>(text, topic)
        val sessionManager = AppComponent.getSessionManager()
        val context = this.getContext()
        val action = ContactCallback(this, text, topic, 1)
        val activityApi = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)
        val router = CallbackRouter(action, sessionManager, 8)
        ActivityApi.buildApiUrl(true)
        val apiUrl = ApiUrls.withPath(ActivityApi.buildApiUrl(true), "contact")
        val requestBuilder = PostRequestBuilder(apiUrl)
        requestBuilder.tag = "contact"
        requestBuilder.priority = 3
        requestBuilder.addAuthorizationHeader("Bearer $token")
        requestBuilder.addBodyParameter("message", text)
        // Only a null topic leaves the field out. ClickHandler passes an empty string when no
        // category is chosen, so in that case a topic field with an empty value is still sent.
        if (topic != null) {
            requestBuilder.addBodyParameter("topic", topic)
        }
        ANRequest(requestBuilder).getAsString(router)
    }

    override fun dispatchEvent(eventId: Int, args: List<Any?>?) {
        val isLocked = eventId == 21
        if (isLocked) {
            val message = args?.get(0) as String
            // This expects at least two arguments: the message first, then a topic that may be
            // null.
            val topic = args!![1] as String?
            sendMessage(message, topic)
        }
        super.dispatchEvent(eventId, args)
    }
}
