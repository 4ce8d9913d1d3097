// Compile-only: android-youtube-player MenuAdapter (custom-ui).
package menu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * As a RecyclerView adapter, it is asked for the row count through getItemCount. New rows are made
 * in onCreateViewHolder and filled for a position in onBindViewHolder.
 */
public class PlayerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlayerMenuAdapter(Context context, List items) {
    }

    /**
     * parent is the RecyclerView the new holder is made for; viewType tells row kinds apart.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw new UnsupportedOperationException();
    }

    /**
     * RecyclerView binds only positions 0 to this count minus 1.
     */
    @Override
    public int getItemCount() {
        throw new UnsupportedOperationException();
    }
}
