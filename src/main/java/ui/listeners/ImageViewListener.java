package ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows its ImageView once the image is ready. The ImageView and the kind are fixed at
 * construction; nothing reads the kind.
 */
public final class ImageViewListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final int kind;

    public ImageViewListener(ImageView iv, int kind) {
        this.kind = kind;
        this.imageView = iv;
    }

    /** A loaded image is shown. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        imageView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
