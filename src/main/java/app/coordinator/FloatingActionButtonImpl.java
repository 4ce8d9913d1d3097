// Compile-only: com.google.android.material FloatingActionButtonImpl.
package app.coordinator;

import android.view.View;

public abstract class FloatingActionButtonImpl {
    public View view;
    public float rotation;

    /**
     * Abstract, so subclasses decide how the view's rotation is read back.
     */
    public abstract void updateFromViewRotation();
}
