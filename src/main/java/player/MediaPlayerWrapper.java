package player;

import android.media.MediaPlayer;

import playback.PlaybackState;

/**
 * One MediaPlayer with a volume from 0 to 100 that VolumeFadeTask steps up or down for fades, and a
 * progress thread that reports the position to the service once a second while playing.
 * fadeInCancelled set true stops a running fade-in; fadeOutCancelled set true stops a running pause
 * fade-out.
 */
public final class MediaPlayerWrapper {
    private static final int MAX_VOLUME = 100;

    public MediaPlayer mediaPlayer = new MediaPlayer();
    public boolean fadeInCancelled;
    public boolean fadeOutCancelled;
    public int volume = MAX_VOLUME;
    public Thread progressThread;
    public Runnable progressRunnable = this::reportProgress;
    public PlaybackState playbackState;

    /**
     * Moves the volume by change, kept within 0 to 100, and applies it on a log scale so each
     * step sounds even.
     */
    public void updateVolume(int change) {
        volume = Math.max(0, Math.min(MAX_VOLUME, volume + change));
        float level = volume >= MAX_VOLUME ? 1f
                : 1f - (float) (Math.log(MAX_VOLUME - volume) / Math.log(MAX_VOLUME));
        level = Math.max(0f, Math.min(1f, level));
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.setVolume(level, level);
        }
    }

    /** The service, when it listens. */
    PlayerListener listener() {
        return playbackState != null && playbackState.context instanceof PlayerListener
                ? (PlayerListener) playbackState.context : null;
    }

    void startProgress() {
        progressThread = new Thread(progressRunnable);
        progressThread.start();
    }

    void stopProgress() {
        Thread thread = progressThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /** Ends the player for good; the next start makes a new one. */
    void release() {
        stopProgress();
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
        if (playbackState != null && playbackState.player == this) {
            playbackState.player = null;
            playbackState.resumeRequested = false;
        }
    }

    private void reportProgress() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                MediaPlayer player = mediaPlayer;
                PlayerListener listener = listener();
                if (player != null && listener != null && player.isPlaying()) {
                    listener.onPositionChanged(player.getCurrentPosition(), player.getDuration());
                }
                Thread.sleep(1000);
            }
        } catch (InterruptedException | IllegalStateException e) {
            // A pause or a stop ended the reports, or the player was released meanwhile.
        }
    }
}
