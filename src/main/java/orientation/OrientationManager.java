package orientation;

import android.content.Context;

import camera.Device;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Manages current orientation state based on movement of phone and screen orientation */
public final class OrientationManager {
    public Function1 orientationListener;
    public final DeviceOrientationListener deviceListener;
    public final Device device;
    public OrientationState orientationState;

    /**
     * @param context [Context].
     * @param device device providing the screen orientation.
     */
    public OrientationManager(Context context, Device device) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(device, "device");
        this.deviceListener = new DeviceOrientationListener(context);
        this.device = device;
        Function1 orientationChangedCallback = new OrientationChangedCallback(OrientationManager.this, 4);
        // Device orientation starts as Portrait. Screen orientation is read from the device once,
        // here.
        this.orientationState = new OrientationState(
                PortraitOrientation.instance,
                device.getScreenOrientation()
        );
        // Attaching the callback starts nothing, because OrientationEventListener reports only
        // after enable() is called.
        deviceListener.orientationChanged = orientationChangedCallback;
    }
}
