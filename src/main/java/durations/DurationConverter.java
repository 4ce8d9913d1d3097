// Compile-only: kotlin.time.DurationKt.toDuration(Int, DurationUnit).
package durations;

import kotlin.time.DurationUnit;

public final class DurationConverter {
    public static long toDuration(int value, DurationUnit unit) {
        throw new UnsupportedOperationException();
    }
}
