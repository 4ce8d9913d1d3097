// Compile-only: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.
package compat;

import android.graphics.Bitmap;

public interface GlideBitmapPool {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * getDirty takes the same width, height and config as get, so callers can swap one for the
     * other unchanged.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
