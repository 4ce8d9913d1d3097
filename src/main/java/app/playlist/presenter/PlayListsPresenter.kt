/*
 * Lists playlists for the user id stored in AuthTokens and adds one audio item to a chosen
 * playlist. The item comes from a serializable "audio" intent extra that is read once, at
 * construction. onStart clears playlists and sends a GET, while addAudioToPlaylist POSTs the
 * playlist id and the audio id. Both requests send the session manager's access token as a Bearer
 * header and answer through a CallbackRouter that wraps a PlayListsCallback. dispatchEvent can
 * send either request again.
 */
package app.playlist.presenter

import android.os.Build
import app.account.AccountPresenter
import model.BaseItem
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.PostRequestBuilder
import com.androidnetworking.common.GetRequestBuilder
import app.session.ActivityApi
import app.session.CallbackRouter
import app.session.AuthTokens
import di.AppComponent
import data.Playlist
import com.sylafen.mypo.view.playlist.PlayListsView
import screen.ScreenController

class PlayListsPresenter(view: ScreenController) : AccountPresenter(view) {
    @JvmField val playListsView = view as PlayListsView
    @JvmField val playlists = ArrayList<Playlist>()

    /**
     * Stays null when the intent has no extras or no "audio" key, or, below API 33, when the
     * stored value is not a BaseItem. addAudioToPlaylist requires it to be set.
     */
    var audio: BaseItem? = null

    init {
        this.tag = PlayListsPresenter::class.java.simpleName
        val intent = playListsView.intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey("audio")) {
                // API 33 and later use the typed getSerializable overload, and older releases use
                // the untyped one with a safe cast.
                audio =
                    if (Build.VERSION.SDK_INT >= 33) extras.getSerializable(
                        "audio",
                        BaseItem::class.java
                    )
                    else {
                        extras.getSerializable("audio") as? BaseItem

                    }
            }
        }
    }

    fun loadPlaylists() {
        val api = AppComponent.getSessionManager()
        val context = getContext()
        val userId = AuthTokens.getUserId(context)
        val token = api.getAccessToken(context)
        val listener = CallbackRouter(PlayListsCallback(this, 1), api, 26)
        ActivityApi.buildApiUrl(true)
        val builder = GetRequestBuilder(ActivityApi.buildApiUrl(true) + "playlists/" + userId)
        builder.tag = "playlists"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $token")
        ANRequest(builder).getAsString(listener)
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start before the new request, so entries from an earlier start are not
        // kept next to the reloaded ones.
        playlists.clear()
        loadPlaylists()
    }

    fun addAudioToPlaylist(playlist: Playlist) {
        val api = AppComponent.getSessionManager()
        val playlistId = playlist.id.toString()
        // Kept for the retry after a renewed token (event 35).
        lastArgs = listOf(playlist)
        // lastArgs is already saved at this point, so a null audio throws here after the retry
        // argument has been stored.
        val audioId = audio!!.id.toString()
        val context = getContext()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter(PlayListsCallback(this, 0), api, 2)
        ActivityApi.buildApiUrl(true)
        val builder = PostRequestBuilder(ActivityApi.buildApiUrl(true) + "playlistAudio")
        builder.tag = "playlistAudio"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $token")
        builder.addBodyParameter("playlist", playlistId)
        builder.addBodyParameter("audio", audioId)
        ANRequest(builder).getAsString(listener)
    }

    override fun dispatchEvent(id: Int, args: MutableList<Any?>?) = when (id) {
        28 -> loadPlaylists()
        // Event 35 must carry the target Playlist in the first element.
        35 -> addAudioToPlaylist(args?.get(0) as Playlist)
        else -> {}
    }

}
