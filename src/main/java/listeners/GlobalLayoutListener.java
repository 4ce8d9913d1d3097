package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.sylafen.mypo.view.audio.AudioView;

/**
 * Mode 5 (the one the audio player uses, on its progress bar): after each layout pass, measures
 * the progress track (the bar's parent), whose width is the length of a full progress bar.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AudioView audioView;
    private final int mode;

    public GlobalLayoutListener(AudioView audioView, int mode) {
        this.audioView = audioView;
        this.mode = mode;
    }

    @Override
    public void onGlobalLayout() {
        if (mode != 5) {
            return;
        }
        View track = (View) audioView.progressionView.getParent();
        audioView.trackWidth = track.getWidth();
        audioView.setMaxWidth(track.getWidth());
        audioView.setBulletMinPosition(track.getLeft());
        audioView.setBulletMaxPosition(track.getRight());
    }
}
