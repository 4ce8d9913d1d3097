package io.fotoapparat.selector;

import io.fotoapparat.parameter.Resolution;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's resolution selectors (Fotoapparat is not served).
 */
public final class ResolutionSelectorsKt {
    private ResolutionSelectorsKt() {
    }

    /** The resolution with the most pixels. */
    public static Function1<Iterable<? extends Resolution>, Resolution> highestResolution() {
        return available -> {
            Resolution highest = null;
            for (Resolution resolution : available) {
                if (highest == null || (long) resolution.width * resolution.height > (long) highest.width * highest.height) {
                    highest = resolution;
                }
            }
            return highest;
        };
    }
}
