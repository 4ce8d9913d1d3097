/*
 * Shows a list of image strings as tappable tiles in a camera activity. onBindViewHolder loads
 * each tile's image and attaches a ClickDispatcher of kind 0. On a tap, that dispatcher returns
 * the tile's string as the activity result and finishes the activity. The adapter and the click
 * handler share the items list and the holder's current position, so the list must stay in step
 * with what the adapter has been told.
 */
package app.camera.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrodor.camera.APECameraCustomActivity;
import com.sylafen.mypo.R;

import java.util.ArrayList;
import app.ui.ClickDispatcher;
import app.util.UiHelper;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public final APECameraCustomActivity activity;
    public final Context context;
    /**
     * Elements are cast to String when bound and when clicked, so any other element type fails
     * with ClassCastException at that moment.
     */
    public final ArrayList items;

    public GalleryAdapter(APECameraCustomActivity activity, ArrayList items) {
        this.context = activity;
        this.items = items;
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing the parent with false gives the view the parent's layout params without
        // attaching it, since RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ape_item_gallery, parent, false);
        // A full-width item is narrowed to its content width.
        if (inflate.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            inflate.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new GalleryViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        UiHelper.loadImage(this.context, holder.galleryImage, (String) this.items.get(holder.getBindingAdapterPosition()), null, 350, true, null);
        // The listener captures the holder rather than the position, so the position is resolved
        // again when the click happens.
        holder.galleryImage.setOnClickListener(new ClickDispatcher(0, this, holder));
    }
}
