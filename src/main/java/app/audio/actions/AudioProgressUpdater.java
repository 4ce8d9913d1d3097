package app.audio.actions;

import android.view.View;
import android.widget.TextView;

import b6.a_2;

import com.sylafen.mypo.view.audio.AudioView;

import time.TimeFormatter;

import app.util.ViewUtils;

/**
 * Redraws the progress bar, the bullet and both timer labels for one playback position.
 */
public final class AudioProgressUpdater implements Runnable {
    public final int duration;
    public final int position;
    public final AudioView audioView;

    public AudioProgressUpdater(AudioView audioView, int position, int duration) {
        this.audioView = audioView;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        updateProgress(this.audioView, this.position, this.duration);
    }

    private static void updateProgress(final AudioView audioView, final int position, final int duration) {
        // Scales audioView.duration by position/duration. For example, position 30000 of 120000
        // with audioView.duration 400 gives a width of 100. The same int value is also the
        // bullet's target.
        float progressWidth = ((float) position) / duration * ((float) audioView.duration);
        View progressionV = audioView.progressionView;
        if (progressionV == null) {
            a_2.Q("progression");
            throw null;
        }
        int bulletTarget = (int) progressWidth;
        ViewUtils.setSize(progressionV, bulletTarget, progressionV.getHeight());
        View progressBulletV = audioView.progressBulletView;
        if (progressBulletV == null) {
            a_2.Q("progressBullet");
            throw null;
        }
        ViewUtils.move(progressBulletV, (int) progressBulletV.getX(), bulletTarget, 0, 1);
        a_2.h(audioView.tag, "tag");
        View progressBulletV2 = audioView.progressBulletView;
        if (progressBulletV2 == null) {
            a_2.Q("progressBullet");
            throw null;
        }
        // This reads x after the move call, so the logged origin is whatever x the view reports at
        // that point.
        final int bulletX = (int) progressBulletV2.getX();
        a_2.i("-> bullet origin " + bulletX + " bullet move to " + bulletTarget, "log");
        progressBulletV2.invalidate();
        View progressionV2 = audioView.progressionView;
        if (progressionV2 == null) {
            a_2.Q("progression");
            throw null;
        }
        progressionV2.invalidate();
        TextView lblTimerStart = audioView.timerStartLabel;
        if (lblTimerStart == null) {
            a_2.Q("lblTimerStart");
            throw null;
        }
        // The elapsed label adds 1000 to position, but the remaining label does not. For example,
        // 30000 of 120000 formats 31000 as elapsed and shows minus 90000 as remaining.
        lblTimerStart.setText(TimeFormatter.format(position + 1000));
        TextView lblTimerEnd = audioView.timerEndLabel;
        if (lblTimerEnd == null) {
            a_2.Q("lblTimerEnd");
            throw null;
        }
        lblTimerEnd.setText("-" + TimeFormatter.format(duration - position));
    }
}
