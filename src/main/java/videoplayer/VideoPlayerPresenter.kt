package videoplayer

import app.account.AccountPresenter
import app.video.VideoExtra
import com.sylafen.mypo.view.video.VideoPlayerView

/** Presenter of the YouTube player screen: holds the video the screen was opened for. */
class VideoPlayerPresenter(val view: VideoPlayerView) : AccountPresenter(view) {
    var videoExtra: VideoExtra? = null
}
