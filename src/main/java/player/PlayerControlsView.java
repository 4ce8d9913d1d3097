// Compile-only: android-youtube-player DefaultPlayerUiController (custom-ui; not served).
package player;

import android.view.View;
import android.widget.SeekBar;

public abstract class PlayerControlsView {
    public PlayerView playerView;
    public boolean isFullscreen;
    public Object player;
    public View.OnClickListener onFullScreenButtonListener;
    public View fullScreenButton;
    public FadeAnimator fadeAnimator;
    public menu.PlayerMenu menu;
    public View menuButton;
    public View.OnClickListener menuButtonListener;
    public Controls youtubePlayerSeekBar;
    public View rootView;

    // Compile-only: the player view holding the play/pause state toggle.
    public abstract static class PlayerView {
        public StateToggle stateToggle;
    }

    // Compile-only: the play/pause state.
    public abstract static class StateToggle {
        public boolean isPlaying;

        public abstract void play();

        public abstract void pause();
    }

    // Compile-only: android-youtube-player FadeViewHelper.
    public abstract static class FadeAnimator {
        public boolean isVisible;

        public abstract void fadeTo(float alpha);
    }

    // Compile-only: the controls view that owns the seek bar.
    public abstract static class Controls {
        public abstract SeekBar getSeekBar();
    }
}
