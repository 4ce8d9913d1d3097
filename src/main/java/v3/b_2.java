// Compile-only: com.bumptech.glide BitmapImageViewTarget (d = 0) and DrawableImageViewTarget, merged.
package v3;

import android.widget.ImageView;

public class b_2 extends imagetarget.ImageViewTarget {
    public int d;

    public b_2(ImageView view) {
        super(view);
    }
}
