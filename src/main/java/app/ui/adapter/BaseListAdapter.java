/*
 * Base for the list adapters here: it binds the shared top row of a list and implements
 * ItemClickListener, which each subclass answers in onItemClick.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.mypo.R;

import java.util.ArrayList;

import listener.ItemClickListener;

import viewholder.ListTopViewHolder;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener  {
    /**
     * This takes the simple name of BaseListAdapter itself, so every subclass logs under the same
     * tag.
     */
    public final String tag = BaseListAdapter.class.getSimpleName();

    public void bindTopRow(ListTopViewHolder holder,
                                View view,
                                int imageId,
                                String title,
                                String oTitle) {
        ((ImageView)view.findViewById(R.id.imgListTop)).setImageResource(imageId);
        ((TextView)view.findViewById(R.id.lblListTop)).setText(title);
        view.setVisibility(View.VISIBLE);
        // With no subtitle the holder's label is not touched, so a recycled header keeps whatever
        // text and visibility it last had.
        if (oTitle == null) return;

        TextView tvLabel = holder.textLabel;
        if (tvLabel != null) tvLabel.setText(oTitle);

        if (tvLabel != null) tvLabel.setVisibility(View.VISIBLE);
    }

    public BaseListAdapter() {
        new ArrayList<>();
        new ArrayList<>();
    }
}
