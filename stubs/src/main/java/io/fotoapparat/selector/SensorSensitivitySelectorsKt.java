/*
 * Picks the largest offered sensitivity; with none offered, null.
 */
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's sensor sensitivity (ISO) selectors (Fotoapparat is not served).
 */
public final class SensorSensitivitySelectorsKt {
    private SensorSensitivitySelectorsKt() {
    }

    public static Function1<Iterable<Integer>, Integer> highestSensorSensitivity() {
        return available -> {
            Integer highest = null;
            for (Integer sensitivity : available) {
                if (highest == null || sensitivity > highest) {
                    highest = sensitivity;
                }
            }
            return highest;
        };
    }
}
