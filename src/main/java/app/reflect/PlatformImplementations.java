/*
 * Default platform hooks. addSuppressed attaches an exception to a cause through the reflectively
 * found Throwable method and does nothing when that method is absent. defaultPlatformRandom
 * returns a new FallbackThreadLocalRandom.
 */
package app.reflect;


import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public class PlatformImplementations {
    public void addSuppressed(
            Throwable cause,
            Throwable exception
    ) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");

            Method method = ThrowableSuppression.addSuppressedMethod;
            // A null method means the lookup found no match, so nothing is attached.
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Null-argument failures, reflection errors and InvocationTargetException are all
            // rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public Random defaultPlatformRandom() {
        return new FallbackThreadLocalRandom();
    }

    // Rethrows the reflection exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
