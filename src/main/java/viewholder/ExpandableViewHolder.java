package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import com.sylafen.mypo.R;
import holder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for expandable cell
 */
public final class ExpandableViewHolder extends BaseViewHolder {
    /**
     * Expand indicator icon
     */
    public final ImageView expandImage;
    /**
     * Container with hidden part of content
     */
    public final LinearLayout hiddenPartContainer;
    /**
     * Title
     */
    public final TextView titleLabel;
    /**
     * Content description
     */
    public final TextView textLabel;
    /**
     * Bottom divider view for the expanded state
     */
    public final View bottomLineExpandedView;
    /**
     * Bottom divider view
     */
    public final View bottomLineView;
    /**
     * View that defines the bottom offset
     */
    public final View bottomOffsetView;

    /**
     * @param view    Provided holder view
     * @param adapter adapter that will be sending actions to
     */
    public ExpandableViewHolder(View view, BaseListAdapter adapter) {
        super(view, adapter);
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        this.adapter = adapter;
        // Registers this holder as the click listener, so a tap anywhere on the cell reaches it.
        view.setOnClickListener(this);

        // Every view is looked up on the cell root, and any id the layout lacks leaves its field
        // null.
        hiddenPartContainer = view.findViewById(R.id.containerHiddenPart);
        bottomOffsetView = view.findViewById(R.id.bottomOffset);
        bottomLineView = view.findViewById(R.id.bottomLine);
        bottomLineExpandedView = view.findViewById(R.id.bottomLineExpanded);
        titleLabel = view.findViewById(R.id.lblTitle);
        textLabel = view.findViewById(R.id.lblText);
        expandImage = view.findViewById(R.id.imgExpanse);
    }
}
