package player;

/** Hears the audio player: progress in ms, the end of the track, errors and a stop it asks for. */
public interface PlayerListener {
    void onPositionChanged(int position, int duration);

    void onPlaybackCompleted();

    void onPlayerError(String error);

    void onPlaybackStopRequested();
}
