// Compile-only: androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The activity argument is not stored in any field.
     */
    public RecreationCallbacks(Activity activity) {
    }

    /**
     * Like all seven callbacks here, this throws UnsupportedOperationException on its first call,
     * so once an instance is registered with an Application the exception reaches whatever code
     * dispatches the next lifecycle event.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The outState bundle is never written, since the method throws before doing anything.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        throw new UnsupportedOperationException();
    }
}
