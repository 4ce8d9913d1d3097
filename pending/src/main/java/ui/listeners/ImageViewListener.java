package ui.listeners;

import android.widget.ImageView;

import r2.b_2;

/**
 * Pairs an ImageView with its position; both are fixed at construction.
 */
public final class ImageViewListener implements b_2 {
    public final ImageView imageView;
    public final int position;

    public ImageViewListener(ImageView iv, int position) {
        this.position = position;
        this.imageView = iv;
    }
}
