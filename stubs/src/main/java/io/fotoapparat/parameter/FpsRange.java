package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's FpsRange (Fotoapparat is not served): preview frames per second
 * times 1000, from min to max.
 */
public final class FpsRange {
    public final int min;
    public final int max;

    public FpsRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
