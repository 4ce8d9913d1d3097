package holder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.adapter.BaseListAdapter;

/** A list row that reports taps on itself to its adapter, with the row's position. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BaseListAdapter adapter;

    public BaseViewHolder(View view, BaseListAdapter adapter) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(view, getBindingAdapterPosition());
    }
}
