// Compile-only: com.bumptech.glide BitmapImageViewTarget (kind 0) and DrawableImageViewTarget, merged.
package imagetarget;

import android.widget.ImageView;

public class KindImageViewTarget extends ImageViewTarget {
    public int kind;

    public KindImageViewTarget(ImageView view) {
        super(view);
    }
}
