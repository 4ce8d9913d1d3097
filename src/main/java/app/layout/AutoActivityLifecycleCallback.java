/*
 * Waits for one given activity to be destroyed, ignoring every other activity. It then detaches
 * the global layout listener stored in the pair from that activity's content root, and unregisters
 * itself so the cleanup runs at most once. Every other lifecycle callback does nothing.
 */
package app.layout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Removes a screen's keyboard listener when that screen is destroyed, then unregisters itself. */
public final class AutoActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final WeakListenerPair pair;

    public AutoActivityLifecycleCallback(Activity activity, WeakListenerPair pair) {
        this.activity = activity;
        this.pair = pair;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // A match needs the same instance, not just an activity of the same class.
        if (destroyed != activity) {
            return;
        }
        // get() can return null, and then only the unregistering step below runs.
        Object listener = pair.listenerRef.get();
        // With no child in the content frame this is null, and removal is skipped.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (listener != null && root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
