package player;

import android.media.MediaPlayer;

/**
 * The track played to its end: the service hears the final position (the whole duration) and the
 * completion; with mode 1 it is also asked to stop, as the stop action would.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final MediaPlayerWrapper wrapper;
    private final int mode;

    public CompletionListener(MediaPlayerWrapper wrapper, int mode) {
        this.wrapper = wrapper;
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        wrapper.stopProgress();
        PlayerListener listener = wrapper.listener();
        if (listener == null) {
            return;
        }
        int duration = mediaPlayer.getDuration();
        listener.onPositionChanged(duration, duration);
        listener.onPlaybackCompleted();
        if (mode == 1) {
            listener.onPlaybackStopRequested();
        }
    }
}
