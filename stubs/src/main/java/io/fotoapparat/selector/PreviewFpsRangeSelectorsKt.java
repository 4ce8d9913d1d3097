package io.fotoapparat.selector;

import io.fotoapparat.parameter.FpsRange;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's preview frame-rate selectors (Fotoapparat is not served).
 */
public final class PreviewFpsRangeSelectorsKt {
    private PreviewFpsRangeSelectorsKt() {
    }

    /** The range with the highest maximum; of equal ones, the one with the higher minimum. */
    public static Function1<Iterable<? extends FpsRange>, FpsRange> highestFps() {
        return available -> {
            FpsRange highest = null;
            for (FpsRange range : available) {
                if (highest == null || range.max > highest.max || (range.max == highest.max && range.min > highest.min)) {
                    highest = range;
                }
            }
            return highest;
        };
    }
}
