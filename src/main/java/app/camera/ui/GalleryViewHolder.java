/*
 * Looks up the item's image view by id once, so binding and click handling reuse it without
 * searching the view tree again.
 */
package app.camera.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.mypo.R;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {

    public final ImageView galleryImage;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        this.galleryImage = (ImageView) itemView.findViewById(R.id.imgGallery);
    }
}
