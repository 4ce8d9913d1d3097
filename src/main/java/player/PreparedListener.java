package player;

import android.media.MediaPlayer;

/** The track is loaded: plays it at full volume and starts the progress reports. */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final MediaPlayerWrapper wrapper;

    public PreparedListener(MediaPlayerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        wrapper.volume = 100;
        wrapper.updateVolume(0);
        mediaPlayer.start();
        wrapper.startProgress();
    }
}
