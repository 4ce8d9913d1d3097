package player;

import android.media.MediaPlayer;

/**
 * The player failed: progress reports end and, with mode 1, the service hears the error. The
 * error counts as handled, so MediaPlayer does not also report a completion.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    private final MediaPlayerWrapper wrapper;
    private final int mode;

    public ErrorListener(MediaPlayerWrapper wrapper, int mode) {
        this.wrapper = wrapper;
        this.mode = mode;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        wrapper.stopProgress();
        PlayerListener listener = wrapper.listener();
        if (mode == 1 && listener != null) {
            listener.onPlayerError("MediaPlayer error " + what + " (" + extra + ")");
        }
        return true;
    }
}
