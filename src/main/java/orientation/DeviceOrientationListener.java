package orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.jvm.functions.Function1;

public final class DeviceOrientationListener extends OrientationEventListener {
    public Function1 orientationCallback;

    public DeviceOrientationListener(Context context) {
        super(context);
        b6.a_2.j(context, "context");
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Events are skipped entirely when no suitable sensor is available.
        if(canDetectOrientation()) {
            Function1 callback = this.orientationCallback;
            if (callback == null) {
                b6.a_2.Q("orientationChanged");
                // An unset orientationCallback ends in a throw instead of a silently dropped
                // event.
                throw null;
            }
            callback.invoke(orientation);
        }
    }
}
