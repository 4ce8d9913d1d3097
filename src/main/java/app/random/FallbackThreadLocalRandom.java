/*
 * Adapts a per-thread Random to Kotlin's platform-random base, which draws its values from
 * getImpl(); each call reads the current thread's instance from implStorage.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class FallbackThreadLocalRandom extends AbstractPlatformRandom {
    public final KindThreadLocal implStorage = new KindThreadLocal(7);

    @Override
    public Random getImpl() {
        Object obj = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
