package io.fotoapparat.result;

import android.graphics.Bitmap;

/**
 * Stand-in for Fotoapparat's BitmapPhoto (Fotoapparat is not served): a taken picture as a
 * bitmap.
 */
public final class BitmapPhoto {
    public final Bitmap bitmap;
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
