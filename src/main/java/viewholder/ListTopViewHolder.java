package viewholder;

import android.view.View;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import com.sylafen.mypo.R;
import holder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder used for top list cell
 */
public final class ListTopViewHolder extends BaseViewHolder {
    /** View at the top of the list */
    public final View topView;

    /** Label with the text shown at the top of the list */
    public final TextView textLabel;

    /**
     * @param view Provided holder view
     * @param adapter adapter that will be sending actions to
     */
    public ListTopViewHolder(View view, BaseListAdapter adapter) {
        super(view, adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        // Taps anywhere on the top cell reach this holder.
        view.setOnClickListener(this);

        // Both fields are null if the layout lacks the matching ids.
        topView = view.findViewById(R.id.viewListTop);
        textLabel = view.findViewById(R.id.lblListTopText);
    }
}
