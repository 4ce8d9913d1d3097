package io.fotoapparat.parameter;

/**
 * Stand-in for Fotoapparat's Resolution (Fotoapparat is not served): a size in pixels.
 */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
