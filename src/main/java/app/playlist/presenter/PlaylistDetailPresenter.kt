/*
 * Shows one playlist, and can delete it or remove one audio item from it. onCreate reads the
 * Playlist from the "playList" intent extra and loads its detail right away by GET. deletePlaylist
 * POSTs the playlist id, and removeAudio POSTs the playlist id and the audio id. Each request
 * sends the session manager's access token as a Bearer header and passes its string response
 * through a CallbackRouter, and PlaylistDeleteCallback is given the list position of the removed
 * item. dispatchEvent can run any of the three calls again.
 */
package app.playlist.presenter

import android.os.Build
import app.account.AccountPresenter
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.PostRequestBuilder
import com.androidnetworking.common.GetRequestBuilder
import app.session.ActivityApi
import app.session.CallbackRouter
import di.AppComponent
import data.Playlist
import com.sylafen.mypo.view.playlist.PlaylistDetailView
import screen.ScreenController

class PlaylistDetailPresenter(view: ScreenController) : AccountPresenter(view) {
    @JvmField val detailView = view as PlaylistDetailView

    /**
     * Set only in onCreate. Each request method dereferences it with !!, so none of them may run
     * before onCreate has found the extra.
     */
    @JvmField var playlist: Playlist? = null

    init {
        this.tag = PlaylistDetailPresenter::class.java.simpleName
    }

    fun loadPlaylistDetail() {
        val api = AppComponent.getSessionManager()
        val playlistId = playlist!!.id.toString()
        val context = getContext()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter(PlaylistDetailCallback(this, 1), api, 25)
        ActivityApi.buildApiUrl(true)
        val builder = GetRequestBuilder(ActivityApi.buildApiUrl(true) + "playlist/" + playlistId)
        builder.tag = "playlist"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $token")
        ANRequest(builder).getAsString(listener)
    }

    fun deletePlaylist() {
        val api = AppComponent.getSessionManager()
        val playlistId = playlist!!.id.toString()
        val context = getContext()
        val token = api.getAccessToken(context)
        val listener = CallbackRouter(PlaylistDetailCallback(this, 0), api, 13)
        ActivityApi.buildApiUrl(true)
        val builder = PostRequestBuilder(ActivityApi.buildApiUrl(true) + "deletePlaylist")
        builder.tag = "deletePlaylist"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $token")
        builder.addBodyParameter("playlist", playlistId)
        ANRequest(builder).getAsString(listener)
    }

    fun removeAudio(position: Int, id: String) {
        val api = AppComponent.getSessionManager()
        val playlistId = playlist!!.id.toString()
        val context = getContext()
        val token = api.getAccessToken(context)
        // Kept for the retry after a renewed token (event 36).
        lastArgs = listOf(id, position)
        val listener = CallbackRouter(PlaylistDeleteCallback(this, position), api, 14)
        ActivityApi.buildApiUrl(true)
        val builder = PostRequestBuilder(ActivityApi.buildApiUrl(true) + "deletePlaylistAudio")
        builder.tag = "deletePlaylistAudio"
        builder.priority = 3
        builder.addAuthorizationHeader("Bearer $token")
        builder.addBodyParameter("playlist", playlistId)
        builder.addBodyParameter("audio", id)
        ANRequest(builder).getAsString(listener)
    }

    override fun onCreate() {
        val extras = detailView.intent.extras
        if (extras != null && extras.containsKey("playList")) {
            playlist = if (Build.VERSION.SDK_INT >= 33) extras.getSerializable("playList", Playlist::class.java)
            else extras.getSerializable("playList") as? Playlist
        }
        // Runs even when the extra is missing, in which case playlist is null and the !! in
        // loadPlaylistDetail throws.
        loadPlaylistDetail()
    }

    override fun dispatchEvent(id: Int, args: MutableList<Any?>?) = when (id) {
        33 -> loadPlaylistDetail()
        34 -> deletePlaylist()
        36 -> {
            val audioId = args?.get(0) as String
            // Element 1 must be an Int, and a list with fewer than two elements throws
            // IndexOutOfBoundsException here.
            removeAudio(args!![1] as Int, audioId)
        }
        else -> {}
    }
}
