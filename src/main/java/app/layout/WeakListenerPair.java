/*
 * Holds an activity and its keyboard listener weakly, so this pair keeps neither alive and either
 * get() may return null.
 */
package app.layout;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class WeakListenerPair {
    public WeakListenerPair(
            Activity activity,
            KeyboardVisibilityListener listener
    ) {
        this.activityRef = new WeakReference<>(activity);
        this.listenerRef = new WeakReference<>(listener);
    }

    public final WeakReference activityRef;

    public final WeakReference listenerRef;
}
