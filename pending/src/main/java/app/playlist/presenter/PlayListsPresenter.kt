package app.playlist.presenter

import android.os.Build
import app.account.AccountPresenter
import app.audio.AudioTrack
import app.network.HttpClient
import app.network.HttpRequestBuilder
import app.network.PathRequestBuilder
import app.session.ActivityApi
import app.session.ApiClient
import app.session.CallbackRouter
import app.prefs.PreferencesSerializer
import com.sylafen.mypo.model.playlist.PlayList
import com.sylafen.mypo.view.playlist.PlayListsView
import screen.ScreenController

class PlayListsPresenter(view: ScreenController) : AccountPresenter(view) {
    val playListsView = view as PlayListsView
    val playlists = ArrayList<PlayList>()

    var audio: AudioTrack? = null

    init {
        this.tag = PlayListsPresenter::class.java.simpleName
        val intent = playListsView.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey("audio")) {
                // API 33 and later use the typed lookup. Older versions use a safe cast, so an
                // extra of the wrong type leaves audio null instead of throwing.
                audio =
                    if (Build.VERSION.SDK_INT >= 33) extras.getSerializable(
                        "audio",
                        AudioTrack::class.java
                    )
                    else {
                        extras.getSerializable("audio") as? AudioTrack

                    }
            }
        }
    }

    fun loadPlaylists() {
        val api = ActivityApi.create()
        val context = context()
        val client = ApiClient.create()
        val userId = PreferencesSerializer.getInstance().getUserId(context)
        val token = api.getAccessToken(context)
        val listener = CallbackRouter({ playListsView.onPlaylistLoaded(it) }, api, 26)
        client.baseUrl(true)
        // The stored user id becomes the last path segment, e.g. "playlists/42" for user 42.
        val builder = PathRequestBuilder(client.baseUrl(true) + "playlists/" + userId)
        builder.tag = "playlists"
        builder.priority = 3
        builder.addAuthorization("Bearer $token")
        HttpClient(builder).execute(listener)
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start so the list holds only what the following reload returns.
        playlists.clear()
        loadPlaylists()
    }

    fun addAudioToPlaylist(playlist: PlayList) {
        val api = ActivityApi.create()
        val playlistId = playlist.id.toString()
        // The screen must have been opened with an "audio" extra. Otherwise audio is null and this
        // throws.
        val audioId = audio!!.id.toString()
        val context = context()
        val client = ApiClient.create()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter({ playListsView.onUpdatePlaylist(it) }, api, 2)
        client.baseUrl(true)
        val builder = HttpRequestBuilder(client.baseUrl(true) + "playlistAudio")
        builder.tag = "playlistAudio"
        builder.priority = 3
        builder.addAuthorization("Bearer $token")
        builder.addBodyParameter("playlist", playlistId)
        builder.addBodyParameter("audio", audioId)
        HttpClient(builder).execute(listener)
    }

    override fun onEvent(id: Int, o: MutableList<Any>?) = when (id) {
        28 -> loadPlaylists()
        // Event 35 must carry the target PlayList in the first element.
        35 -> addAudioToPlaylist(o?.get(0) as PlayList)
        else -> {}
    }

}
