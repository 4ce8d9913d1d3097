package app.playlist.presenter

import app.account.AccountPresenter
import app.network.HttpClient
import app.network.HttpRequestBuilder
import app.session.ActivityApi
import app.session.ApiClient
import app.session.CallbackRouter
import com.sylafen.mypo.view.playlist.CreatePlaylistView
import screen.ScreenController

class CreatePlaylistPresenter(view: ScreenController) : AccountPresenter(view) {
    /**
     * Throws ClassCastException unless the controller is a CreatePlaylistView.
     */
    val createView = view as CreatePlaylistView

    init {
        this.tag = CreatePlaylistPresenter::class.java.simpleName
    }

    fun createPlaylist(name: String) {
        val api = ActivityApi.create()
        val context = context()
        val client = ApiClient.create()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter({ createView.onPlaylistCreated(it) }, api, 11)
        client.baseUrl(true)
        val builder = HttpRequestBuilder(client.baseUrl(true) + "playlists")
        builder.tag = "playlists"
        builder.priority = 3
        builder.addAuthorization("Bearer $token")
        builder.addBodyParameter("name", name)
        HttpClient(builder).execute(listener)
    }

    override fun onEvent(id: Int, o: MutableList<Any>?) = when (id) {
        // Event 32 must carry the playlist name as a String in the first element. A null list or
        // any other type throws.
        32 -> createPlaylist(o?.get(0) as String)
        else -> {}
    }
}
