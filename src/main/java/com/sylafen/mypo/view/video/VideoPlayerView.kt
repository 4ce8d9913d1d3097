/*
 * Shows a full-screen, title-less activity that plays a YouTube video taken from the intent
 * extras. onCreate assigns the presenter, inflates the layout and checks for the YouTube player
 * view before setting it as content, then reads a VideoExtra stored under "APE_YOUTUBE_VIDEO".
 * When one is present it is stored on VideoPlayerPresenter. A VideoPlayerCallback built from the
 * presenter and the extra is then handed to the player, which calls it once ready.
 */
package com.sylafen.mypo.view.video

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UiHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sylafen.mypo.R
import app.course.layout.BaseActivity
import app.video.VideoExtra
import player.VideoPlayerCallback
import videoplayer.VideoPlayerPresenter

/**
 * Full-screen activity that plays the YouTube video passed in the intent extras.
 */

class VideoPlayerView : BaseActivity()
{
    /**
     * Assigned in onSetupViews and read back through the presenter's view in onCreate; it stays
     * null until onSetupViews has run.
     */
    var playerView: View? = null

    override fun onCreate(icicle: Bundle?) {
        presenter = VideoPlayerPresenter(this)
        tag = "VideoPlayerView"
        // Window features must be requested before setContentView, so this has to come ahead of
        // setting the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The layout must contain the YouTube player view
        val rootView = layoutInflater.inflate(R.layout.activity_videoplayer, null, false)
        if ((UiHelper.findChildViewById(rootView, R.id.youTubePlayerView) as YouTubePlayerView?) == null) {
            val resourceName = rootView.resources.getResourceName(R.id.youTubePlayerView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast requires the root of the inflated layout to be a ConstraintLayout.
        setContentView(rootView as ConstraintLayout)
        super.onCreate(icicle)
        val bundle = intent.extras
        if (bundle != null) {
            // From API 33 the typed lookup is used; older versions read the "APE_YOUTUBE_VIDEO"
            // key, and any other type gives null.
            val videoExtra: VideoExtra? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable("APE_YOUTUBE_VIDEO", VideoExtra::class.java)
                else bundle.getSerializable("APE_YOUTUBE_VIDEO") as? VideoExtra
            // With no extras bundle or no VideoExtra, nothing is handed to the player and no video
            // starts.
            if (videoExtra != null) {
                (presenter as VideoPlayerPresenter).videoExtra = videoExtra
                val playerPresenter = presenter as VideoPlayerPresenter
                val targetView = playerPresenter.view.playerView
                val extra = playerPresenter.videoExtra
                // A null or differently typed view makes the cast throw. The exception is only
                // printed, so no callback is registered.
                try {
                    val youTubePlayerView = targetView as YouTubePlayerView
                    val callback = VideoPlayerCallback(playerPresenter, extra)
                    youTubePlayerView.getYouTubePlayerWhenReady(callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSetupViews() {
        playerView = findViewById(R.id.youTubePlayerView)
    }
}
