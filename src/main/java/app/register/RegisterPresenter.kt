/*
 * Registers a new account from the register screen. An event with code 4 supplies the password and
 * newsletter value, and registerUser sends them with the stored email, username and optional image
 * as a multipart request to the "users" endpoint. The email and username must be set on the
 * presenter before that event arrives. The response goes through a CallbackRouter to a
 * TaskCallback. onLoggedIn then opens onboarding or home and closes the register screen.
 */
package app.register

import android.content.Intent
import app.account.AccountPresenter
import app.account.TaskCallback
import di.AppComponent
import app.session.ActivityApi
import app.session.CallbackRouter
import app.transition.ActivityTransitions
import com.androidnetworking.common.MultiPartBuilder
import com.androidnetworking.common.ANRequest
import com.sylafen.mypo.view.home.HomeView
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView
import com.sylafen.mypo.view.register.RegisterView
import com.androidnetworking.model.MultipartFileBody
import com.androidnetworking.model.MultipartStringBody
import screen.ScreenController
import java.io.File
import app.session.SessionManager
import onboarding.OnboardingItem
import onboarding.OnboardingSetParser
import org.json.JSONException
import org.json.JSONObject

class RegisterPresenter(view: ScreenController) : AccountPresenter(view) {
    @JvmField
    val registerView: RegisterView = view as RegisterView
    @JvmField
    var imageFile: File? = null
    @JvmField
    var email: String? = null
    @JvmField
    var username: String? = null

    init {
        tag = RegisterPresenter::class.java.simpleName
    }

    override fun dispatchEvent(eventCode: Int, args: List<Any?>?) {
        when (eventCode) {
            4 -> {
                // Both items are cast to non-null String, so a null newsletter value throws here
                // even though registerUser accepts null.
                val password = args?.get(0) as String
                val newsletter = args?.get(1) as String

                registerUser(password, newsletter)
            }
        }

        // Every event code, 4 included, is still passed on to the parent presenter.
        super.dispatchEvent(eventCode, args)
    }

    fun registerUser(password: String, newsletter: String?) {
        lastArgs = listOf(password, newsletter)
        val sessionManager = AppComponent.getSessionManager()
        // The not-null assertions throw when email or username were not set before registering.
        val userEmail = this.email!!
        val userName = this.username!!
        val image = imageFile
        val context = registerView.applicationContext
        val callback = TaskCallback(this, password, 3)
        AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)
        val listener = CallbackRouter(callback, sessionManager, 0)
        ActivityApi.buildApiUrl(true)

        // Multipart upload to the "users" endpoint, authorized with the session token
        val request = MultiPartBuilder(ActivityApi.buildApiUrl(true) + "users")
        request.tag = "users"
        request.priority = 3
        val bearer = "Bearer " + token
        val headers = request.headers
        // Creates the Authorization list on first use and adds the bearer value only once, so the
        // same header never repeats.
        var authorization = headers["Authorization"]
        if (authorization == null) {
            authorization = ArrayList()
            headers["Authorization"] = authorization
        }
        if (!authorization.contains(bearer)) {
            authorization.add(bearer)
        }
        val parts = request.multiPartParameters
        parts["email"] = MultipartStringBody(userEmail)
        parts["password"] = MultipartStringBody(password)
        parts["name"] = MultipartStringBody(userName)
        if (image != null) {
            val imagePart = MultipartFileBody(image)
            val files = request.multiPartFiles
            // Adds to any image list already on the request instead of replacing it.
            var images = files["image"]
            if (images == null) {
                images = ArrayList()
            }
            images.add(imagePart)
            files["image"] = images
        }
        parts["newsletter"] = MultipartStringBody(newsletter)
        // Sends the request, and the response string reaches the CallbackRouter built above.
        ANRequest(request).getAsString(listener)
    }

    override fun onLoggedIn(showOnboarding: Boolean) {
        registerView.apply {
            // Onboarding is opened with the APP_ONBOARDING flag; otherwise the home screen opens.
            // Its pages are those of the "app" set the splash stored.
            startActivity(if (showOnboarding) Intent(this, MyPoOnBoardingView::class.java).apply { putExtra("APP_ONBOARDING", true); putExtra("ONBOARDING_DATA", appOnboardings()) } else Intent(this@RegisterPresenter.getContext(), HomeView::class.java))
            // Closing the register screen right after starting the next one takes it off the back
            // stack, so Back does not return to it.
            finish()
            ActivityTransitions.slideIn(this)
        }
    }

    /** The pages of the "app" onboarding set the splash stored, or null when there is none. */
    private fun appOnboardings(): ArrayList<OnboardingItem>? = try {
        // Takes the first parsed set whose slug is "app", ignoring case. Stored data that is not
        // valid JSON gives null instead of failing the login.
        OnboardingSetParser.parse(JSONObject(SessionManager.getOnboardingData(getContext()))).firstOrNull { it.slug.equals("app", true) }?.onboardings
    } catch (e: JSONException) {
        null
    }
}
