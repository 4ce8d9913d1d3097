/*
 * Each picks its lens if offered, else null.
 */
package io.fotoapparat.selector;

import io.fotoapparat.characteristic.LensPosition;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's lens selectors (Fotoapparat is not served).
 */
public final class LensPositionSelectorsKt {
    private LensPositionSelectorsKt() {
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition> back() {
        return SelectorsKt.<LensPosition>single(LensPosition.Back.INSTANCE);
    }

    public static Function1<Iterable<? extends LensPosition>, LensPosition> front() {
        return SelectorsKt.<LensPosition>single(LensPosition.Front.INSTANCE);
    }
}
