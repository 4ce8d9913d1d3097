/*
 * Runnable that draws one fixed playback snapshot on an AudioView: the position and duration are
 * captured at construction and never change. It sets the progression view's width, moves the
 * progress bullet to the same x, invalidates both views, and rewrites the elapsed and remaining
 * timer labels. Each view field must already be set, or Kotlin's uninitialized-property exception
 * stops the update partway.
 */
package app.audio.actions;

import android.view.View;
import android.widget.TextView;


import com.sylafen.mypo.view.audio.AudioView;

import time.TimeFormatter;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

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
        // Scales audioView.trackWidth by position/duration. For example, position 30000 of 120000
        // with audioView.trackWidth 400 gives a width of 100. The same int value is also the
        // bullet's target.
        float progressWidth = ((float) position) / duration * ((float) audioView.trackWidth);
        View progressionV = audioView.progressionView;
        if (progressionV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progression");
            throw null;
        }
        int bulletTarget = (int) progressWidth;
        // Only the width changes; the view's current height is passed back unchanged.
        ViewUtils.setSize(progressionV, bulletTarget, progressionV.getHeight());
        View progressBulletV = audioView.progressBulletView;
        if (progressBulletV == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBullet");
            throw null;
        }
        // The bullet's current x is passed as the origin and bulletTarget as the destination.
        ViewUtils.move(progressBulletV, (int) progressBulletV.getX(), bulletTarget, 0, 1);
        // Throws a NullPointerException if the view's tag is null.
        Intrinsics.checkNotNullExpressionValue(audioView.tag, "tag");
        View progressBulletV2 = audioView.progressBulletView;
        if (progressBulletV2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBullet");
            throw null;
        }
        final int bulletX = (int) progressBulletV2.getX();
        Intrinsics.checkNotNullParameter("-> bullet origin " + bulletX + " bullet move to " + bulletTarget, "log");
        progressBulletV2.invalidate();
        View progressionV2 = audioView.progressionView;
        if (progressionV2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progression");
            throw null;
        }
        progressionV2.invalidate();
        TextView lblTimerStart = audioView.timerStartLabel;
        if (lblTimerStart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lblTimerStart");
            throw null;
        }
        // The start label shows position plus 1000. For example, position 30000 is formatted as
        // 31000.
        lblTimerStart.setText(TimeFormatter.format(position + 1000));
        TextView lblTimerEnd = audioView.timerEndLabel;
        if (lblTimerEnd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lblTimerEnd");
            throw null;
        }
        // The end label shows the time left with a leading minus. Duration 120000 at position
        // 30000 gives "-" plus the format of 90000.
        lblTimerEnd.setText("-" + TimeFormatter.format(duration - position));
    }
}
