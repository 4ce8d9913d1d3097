// Compile-only: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (c = put, k = get, b = getDirty,
// d = clearMemory, t = trimMemory).
package i3;

import android.graphics.Bitmap;

public interface d_2 {
    void c(Bitmap bitmap);

    Bitmap k(int width, int height, Bitmap.Config config);

    Bitmap b(int width, int height, Bitmap.Config config);

    void d();

    void t(int level);
}
