/*
 * Looks up the views of a card cell in a list and keeps the card's content container and the two
 * offset views that mark where a horizontal list starts and ends. Clicks on the whole cell go to
 * this holder, which BaseViewHolder turns into adapter actions. The offsets are found on the root
 * view, while every other view is searched only inside the card child. If the layout has no card
 * child, those lookups give null instead of throwing.
 */
package viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import com.sylafen.mypo.R;
import holder.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for card cell
 */
public final class CardViewHolder extends BaseViewHolder {
    /** container inside the card */
    public final LinearLayout containerView;
    /** view that defines an end position for horizontal list */
    public final View endOffsetView;
    /** view that defines a start position for horizontal list */
    public final View startOffsetView;

    /**
     * @param view Provided holder view
     * @param adapter adapter that will be sending actions to
     */
    public CardViewHolder(View view, BaseListAdapter adapter) {
        super(view, adapter);
        // The check runs after super, so the base constructor has already received the adapter. A
        // null adapter still fails here before any view lookup runs.
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // The field is written again after super, so the holder keeps the adapter passed to this
        // constructor whatever the base class stored.
        this.adapter = adapter;
        // Passing this works because BaseViewHolder is a View.OnClickListener. A tap anywhere on
        // the cell reaches the holder's click handler.
        view.setOnClickListener(this);

        LinearLayout cardView = view.findViewById(R.id.card);
        // The offsets are looked up on the root view rather than inside the card, so they still
        // resolve in a layout that has no card child.
        startOffsetView = view.findViewById(R.id.startOffset);
        endOffsetView = view.findViewById(R.id.endOffset);
        // When cardView is null, containerView is null too, so code using this field must allow
        // for null.
        containerView = cardView == null ? null : (LinearLayout) cardView.findViewById(R.id.containerView);
        ImageView imgHeaderBackgroundView = cardView == null ? null : (ImageView) cardView.findViewById(R.id.imgHeaderBackground);
        TextView lblTypeView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblType);
        TextView lblTitleView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblTitle);
        RelativeLayout sessionAffinityContainer = cardView == null ? null : (RelativeLayout) cardView.findViewById(R.id.sessionAffinityContainer);
        ImageView imgSessionsView = cardView == null ? null : (ImageView) cardView.findViewById(R.id.imgSessions);
        TextView lblSessionsView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblSessions);
        TextView lblAffinityView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblAffinity);
        ImageView imgAffinityView = cardView == null ? null : (ImageView) cardView.findViewById(R.id.imgAffinity);
        RelativeLayout bottomButtons = cardView == null ? null : (RelativeLayout) cardView.findViewById(R.id.bottomButtons);
        TextView lblBottomView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblBottom);
        TextView lblPriceRegularView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblPriceRegular);
        TextView lblPricePromoView = cardView == null ? null : (TextView) cardView.findViewById(R.id.lblPricePromo);
        Button btnBuyView = cardView == null ? null : (Button) cardView.findViewById(R.id.btnBuy);
    }
}
