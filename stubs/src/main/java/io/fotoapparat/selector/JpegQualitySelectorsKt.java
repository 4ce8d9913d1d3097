package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Stand-in for Fotoapparat's JPEG quality selectors (Fotoapparat is not served).
 */
public final class JpegQualitySelectorsKt {
    private JpegQualitySelectorsKt() {
    }

    public static Function1<IntRange, Integer> highestQuality() {
        return range -> range.isEmpty() ? null : range.getLast();
    }
}
