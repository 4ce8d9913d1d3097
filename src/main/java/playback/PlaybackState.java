package playback;

import android.content.Context;

import player.MediaPlayerWrapper;

/**
 * State the audio service shares with its player: the service itself (context, which hears the
 * player as a PlayerListener), the player, and whether the next start resumes a paused track.
 */
public final class PlaybackState {
    public Context context;
    public boolean resumeRequested;
    public MediaPlayerWrapper player;

    /** True while a track is playing; a paused, released or failed player is not active. */
    public boolean isActive() {
        MediaPlayerWrapper current = player;
        if (current == null || current.mediaPlayer == null) {
            return false;
        }
        try {
            return current.mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
