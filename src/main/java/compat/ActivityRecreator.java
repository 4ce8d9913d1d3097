// Compile-only: androidx.core.app.ActivityRecreator (package-private) and its reflective handles.
package compat;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    /**
     * Public static and unassigned in this class, so each handle is null until other code sets it.
     */
    public static Method relaunchMethod;
    public static Method performStopMethod;
    public static Method performStopMethodCompat;
    public static Field tokenField;
    public static Field mainThreadField;
    /**
     * A Handler rather than a reflective handle; it also starts null.
     */
    public static Handler mainHandler;
}
