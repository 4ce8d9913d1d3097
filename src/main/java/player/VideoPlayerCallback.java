/*
 * Loads a video into the YouTube player once the library hands it over. It uses the VideoExtra
 * given at construction, or the presenter's current one when that was null.
 */
package player;

import app.video.VideoExtra;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import videoplayer.VideoPlayerPresenter;

/** Once the YouTube player is ready, loads the screen's video from its start. */
public final class VideoPlayerCallback implements YouTubePlayerCallback {
    private final VideoPlayerPresenter presenter;
    private final VideoExtra extra;

    public VideoPlayerCallback(VideoPlayerPresenter presenter, VideoExtra extra) {
        this.presenter = presenter;
        this.extra = extra;
    }

    @Override
    public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
        // The presenter is read only at callback time, so it supplies whatever video it holds when
        // the player is ready.
        VideoExtra video = extra != null ? extra : presenter.getVideoExtra();
        // Without a video or an id, nothing is loaded.
        if (video != null && video.videoId != null) {
            // A start time of 0f plays from the beginning.
            youTubePlayer.loadVideo(video.videoId, 0f);
        }
    }
}
