package player;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One step of the player's volume, run by a Timer every few ms. Mode 0 fades in after a resume,
 * 1 fades out and then pauses, 2 fades out before a stop, 3 releases the player (run once).
 */
public final class VolumeFadeTask extends TimerTask {
    private final MediaPlayerWrapper wrapper;
    private final Timer timer;
    private final int mode;

    public VolumeFadeTask(MediaPlayerWrapper wrapper, Timer timer, int mode) {
        this.wrapper = wrapper;
        this.timer = timer;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            switch (mode) {
                case 0:
                    if (wrapper.fadeInCancelled) {
                        finish();
                        return;
                    }
                    wrapper.updateVolume(1);
                    if (wrapper.volume >= 100) {
                        finish();
                    }
                    break;
                case 1:
                    if (wrapper.fadeOutCancelled) {
                        finish();
                        return;
                    }
                    wrapper.updateVolume(-1);
                    if (wrapper.volume <= 0) {
                        wrapper.mediaPlayer.pause();
                        wrapper.stopProgress();
                        finish();
                    }
                    break;
                case 2:
                    wrapper.updateVolume(-1);
                    if (wrapper.volume <= 0) {
                        finish();
                    }
                    break;
                default:
                    wrapper.release();
                    finish();
                    break;
            }
        } catch (IllegalStateException | NullPointerException e) {
            // The player was released or failed while fading.
            finish();
        }
    }

    private void finish() {
        timer.cancel();
        timer.purge();
    }
}
