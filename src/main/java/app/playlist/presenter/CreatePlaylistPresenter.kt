/*
 * Sends an authorized POST to the "playlists" endpoint with the given name as a body parameter.
 * The string response goes to a CallbackRouter that wraps a ResponseHandler for this presenter,
 * and dispatchEvent can send the request again with the saved name.
 */
package app.playlist.presenter

import app.account.AccountPresenter
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.PostRequestBuilder
import app.session.ActivityApi
import app.session.CallbackRouter
import app.account.ResponseHandler
import di.AppComponent
import com.sylafen.mypo.view.playlist.CreatePlaylistView
import screen.ScreenController

class CreatePlaylistPresenter(view: ScreenController) : AccountPresenter(view) {
    /**
     * The constructor's view is cast when the presenter is built, so a view that is not a
     * CreatePlaylistView throws ClassCastException before anything else runs.
     */
    @JvmField val createView = view as CreatePlaylistView

    init {
        this.tag = CreatePlaylistPresenter::class.java.simpleName
    }

    fun createPlaylist(name: String) {
        // Kept for the retry after a renewed token (event 32).
        lastArgs = listOf(name)
        val api = AppComponent.getSessionManager()
        val context = getContext()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter(ResponseHandler(this, 4), api, 11)
        ActivityApi.buildApiUrl(true)
        val builder = PostRequestBuilder(ActivityApi.buildApiUrl(true) + "playlists")
        builder.tag = "playlists"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $token")
        builder.addBodyParameter("name", name)
        ANRequest(builder).getAsString(listener)
    }

    override fun dispatchEvent(id: Int, args: MutableList<Any?>?) = when (id) {
        // The first element must be a non-null String, so a null list or null element fails the
        // cast.
        32 -> createPlaylist(args?.get(0) as String)
        else -> {}
    }
}
