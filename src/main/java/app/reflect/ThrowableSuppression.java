/*
 * Searches Throwable's public methods once in the static initializer. addSuppressedMethod keeps
 * the first public addSuppressed taking exactly one Throwable, or null when none exists.
 */
package app.reflect;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

    /** Non-null if addSuppressed is available. */
    public static final Method addSuppressedMethod;

    static {
        String methodName = "addSuppressed";
        String methodSourceName = "getSuppressed";
        Method thisMethod = null;
        Method thatMethod = null;
        Method[] allMethods = Throwable.class.getMethods();
        for (Method method : allMethods) {
            if (methodName.equals(method.getName())) {
                Class<?>[] params = method.getParameterTypes();
                // The name alone is not enough; the single Throwable parameter must also match.
                if (params.length == 1 && Throwable.class.equals(params[0])) {
                    thisMethod = method;
                    break;
                }
            }
        }
        addSuppressedMethod = thisMethod;
        for (Method method : allMethods) {
            if (methodSourceName.equals(method.getName())) {
                thatMethod = method;
                break;
            }
        }
    }
}
