package app.playlist.presenter

import android.os.Build
import app.account.AccountPresenter
import app.network.HttpClient
import app.network.HttpRequestBuilder
import app.network.PathRequestBuilder
import app.session.ActivityApi
import app.session.ApiClient
import app.session.CallbackRouter
import com.sylafen.mypo.model.playlist.PlayList
import com.sylafen.mypo.view.playlist.PlaylistDetailView
import screen.ScreenController

class PlaylistDetailPresenter(view: ScreenController) : AccountPresenter(view) {
    val detailView = view as PlaylistDetailView

    var playlist: PlayList? = null

    init {
        this.tag = PlaylistDetailPresenter::class.java.simpleName
    }

    fun loadPlaylistDetail() {
        val api = ActivityApi.create()
        // Needs playlist set from the "playList" extra in onCreate. If it is null, the !! throws.
        val playlistId = playlist!!.id.toString()
        val context = context()
        val client = ApiClient.create()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter({ detailView.onPlaylistDetailLoaded(it) }, api, 25)
        client.baseUrl(true)
        val builder = PathRequestBuilder(client.baseUrl(true) + "playlist/" + playlistId)
        builder.tag = "playlist"
        builder.priority = 3
        builder.addAuthorization("Bearer $token")
        HttpClient(builder).execute(listener)
    }

    fun deletePlaylist() {
        val api = ActivityApi.create()
        val playlistId = playlist!!.id.toString()
        val context = context()
        val client = ApiClient.create()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter({ detailView.onPlayListDeleted(it) }, api, 13)
        client.baseUrl(true)
        val builder = HttpRequestBuilder(client.baseUrl(true) + "deletePlaylist")
        builder.tag = "deletePlaylist"
        builder.priority = 3
        builder.addAuthorization("Bearer $token")
        builder.addBodyParameter("playlist", playlistId)
        HttpClient(builder).execute(listener)
    }

    fun removeAudio(position: Int, id: String) {
        val api = ActivityApi.create()
        val playlistId = playlist!!.id.toString()
        val context = context()
        val client = ApiClient.create()
        val token = api.getAccessToken(context)
        // The callback passes back the position given by the caller, not the response body, so the
        // view removes that row.
        val listener = CallbackRouter({ detailView.onAudioRemoved(position) }, api, 14)
        client.baseUrl(true)
        val builder = HttpRequestBuilder(client.baseUrl(true) + "deletePlaylistAudio")
        builder.tag = "deletePlaylistAudio"
        builder.priority = 3
        builder.addAuthorization("Bearer $token")
        builder.addBodyParameter("playlist", playlistId)
        builder.addBodyParameter("audio", id)
        HttpClient(builder).execute(listener)
    }

    override fun onCreate() {
        val extras = detailView.intent.extras
        if (extras != null && extras.containsKey("playList")) {
            // API 33 and later use the typed lookup. Older versions use a safe cast that yields
            // null on a type mismatch. The key is spelled "playList".
            playlist = if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("playList", PlayList::class.java)
            else extras.getSerializable("playList") as? PlayList
        }
        // Runs even when the extra is absent, in which case playlist is still null and the load
        // throws.
        loadPlaylistDetail()
    }

    override fun onEvent(id: Int, o: MutableList<Any>?) = when (id) {
        33 -> loadPlaylistDetail()
        34 -> deletePlaylist()
        36 -> {
            // Event 36 expects the audio id as a String at index 0 and the list position as an Int
            // at index 1.
            val audioId = o?.get(0) as String
            removeAudio(o!![1] as Int, audioId)
        }
        else -> {}
    }
}
