package ui.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Pairs an ImageView with its position; both are fixed at construction.
 */
public final class ImageViewListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final int position;

    public ImageViewListener(ImageView iv, int position) {
        this.position = position;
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
