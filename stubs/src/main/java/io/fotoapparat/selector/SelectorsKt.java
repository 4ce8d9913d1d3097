package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's generic selectors (Fotoapparat is not served). A selector picks one
 * value from those a camera offers, or null when none fits.
 */
public final class SelectorsKt {
    private SelectorsKt() {
    }

    /** The first non-null pick of the given selectors, in order. */
    @SafeVarargs
    public static <Input, Output> Function1<Iterable<? extends Input>, Output> firstAvailable(Function1<? super Iterable<? extends Input>, ? extends Output>... functions) {
        return available -> {
            for (Function1<? super Iterable<? extends Input>, ? extends Output> function : functions) {
                Output picked = function.invoke(available);
                if (picked != null) {
                    return picked;
                }
            }
            return null;
        };
    }

    /** Picks value when the camera offers it. */
    public static <T> Function1<Iterable<? extends T>, T> single(T value) {
        return available -> {
            for (T item : available) {
                if (item.equals(value)) {
                    return value;
                }
            }
            return null;
        };
    }
}
