/*
 * Runnable that applies one action to an AudioView, chosen by actionType when it is built. Value 0
 * hides the feedback layout, 1 and 3 call reset(), and every other value calls close().
 */
package app.audio.actions;

import android.view.View;


import com.sylafen.mypo.view.audio.AudioView;
import kotlin.jvm.internal.Intrinsics;

public final class AudioActionTask implements Runnable {
    public final int actionType;
    public final AudioView audioView;

    public AudioActionTask(AudioView audioView, int actionType) {
        this.actionType = actionType;
        this.audioView = audioView;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0: {
                View layoutFeedback = audioView.feedbackLayout;
                // An unset feedbackLayout raises Kotlin's uninitialized-property exception, which
                // always throws, so the throw null after it is never reached.
                if (layoutFeedback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutFeedback");
                    throw null;
                }
                layoutFeedback.setVisibility(View.GONE);
                break;
            }
            case 1:
                audioView.reset();
                break;
            case 2:
                audioView.close();
                break;
            case 3:
                audioView.reset();
                break;
            case 4:
                audioView.close();
                break;
            case 5:
                audioView.close();
                break;
            case 6:
                audioView.close();
                break;
            // Any value outside 0 to 6, negatives included, also closes the view.
            default:
                audioView.close();
                break;
        }
    }
}
