/*
 * Passes each Android orientation reading, in degrees, to the orientationChanged callback, which
 * OrientationManager sets after construction. Readings arrive only while the listener is enabled.
 */
package orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceOrientationListener extends OrientationEventListener {
    public Function1 orientationChanged;

    public DeviceOrientationListener(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // When the device has no usable orientation sensor, the event is dropped and the callback
        // is never reached.
        if(canDetectOrientation()) {
            Function1 callback = this.orientationChanged;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orientationChanged");
                // An unset orientationChanged ends in a throw instead of a silently dropped
                // event.
                throw null;
            }
            // The raw value goes through unchanged, including ORIENTATION_UNKNOWN (-1) when the
            // phone lies flat.
            callback.invoke(orientation);
        }
    }
}
