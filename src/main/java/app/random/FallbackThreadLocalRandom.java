package app.random;

import com.google.android.gms.common.api.internal.b1_2;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class FallbackThreadLocalRandom extends AbstractPlatformRandom {
    public final b1_2 implStorage = new b1_2(7);

    @Override
    public Random getImpl() {
        // The stored value must be a Random, or the cast below throws ClassCastException.
        Object obj = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
