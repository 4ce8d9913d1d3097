package viewholder;

import android.view.View;

import app.ui.adapter.BaseListAdapter;
import holder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Empty view holder
 */
public final class EmptyViewHolder extends BaseViewHolder {
    /**
     * @param view Provided holder view
     * @param adapter adapter that will be sending actions to
     */
    public EmptyViewHolder(View view, BaseListAdapter adapter) {
        // Registers no click listener here and looks up no child views.
        super(view, adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
    }
}
