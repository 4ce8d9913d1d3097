package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import com.sylafen.mypo.R;
import holder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder button cell
 */
public final class ButtonViewHolder extends BaseViewHolder {
    /** Label for a button */
    public final TextView buttonLabel;
    /** View that defines a horizontal divider at the top of cell */
    public final View topLineView;

    /**
     * @param view Provided holder view
     * @param adapter adapter that will be sending actions to
     */
    public ButtonViewHolder(View view, BaseListAdapter adapter) {
        super(view, adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        this.adapter = adapter;
        // Taps on the whole cell reach this holder.
        view.setOnClickListener(this);

        topLineView = view.findViewById(R.id.topLine);
        View bottomLineView = view.findViewById(R.id.bottomLine);
        ImageView buttonView = view.findViewById(R.id.btnButton);
        // buttonLabel is null if the layout has no lblButton view.
        buttonLabel = view.findViewById(R.id.lblButton);
    }
}
