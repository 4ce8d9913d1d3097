/*
 * Binds a help list where position 0 is a header and each later position is a collapsible row
 * backed by the HelpItem at the same index. Colors and strings are resolved once in the
 * constructor. onItemClick flips an item's expanded flag and asks for that row to be bound again.
 * onBindViewHolder then reads the flag to show or hide the row's body, choose the arrow icon and
 * color the title. The item list is kept by reference, so its size decides the row count.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylafen.mypo.R;

import androidx.core.content.ContextCompat;

import help.HelpItem;

import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import androidx.core.text.HtmlCompat;

import viewholder.ExpandableViewHolder;
import viewholder.ListTopViewHolder;

/**
 * Help list with a header at position 0 and FAQ rows after it. The showFaqs flag picks the FAQ
 * texts or the about texts for the header and the first row.
 */
public final class HelpListAdapter extends BaseListAdapter {
    public final ArrayList< HelpItem> items;
    public final boolean showFaqs;
    public final int rosyPinkColor;
    public final int purpleColor;
    public final String aboutMypoText;
    public final String faqsText;
    public final String faqsTitle;
    public final String aboutMypoTitle;

    public HelpListAdapter(Context context, ArrayList<HelpItem> array, boolean showFaqs) {
        super();
        this.items = array;
        this.showFaqs = showFaqs;
        // All colors and strings are resolved here, so the adapter does not keep the context.
        this.rosyPinkColor = ContextCompat.getColor(context, R.color.rosyPink);
        this.purpleColor = ContextCompat.getColor(context, R.color.purpleishBlue);
        String text = context.getString(R.string.aboutMypoText);
        this.aboutMypoText = text;
        text = context.getString(R.string.faqsText);
        this.faqsText = text;
        text = context.getString(R.string.faqs);
        this.faqsTitle = text;
        text = context.getString(R.string.aboutMypo);
        this.aboutMypoTitle = text;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is the header type and 211 is the FAQ row type. onCreateViewHolder inflates item_faq
        // only for 211, so these values must stay in step with it.
        return position == 0 ? 0 : 211;
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        // A null list gives zero rows. Otherwise the header takes slot 0 and the rows take indices
        // 1 to size - 1, so the entry at index 0 is never shown as a row.
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder input, int position) {
        // The cast to a subtype relies on onCreateViewHolder having built the holder for the type
        // that getItemViewType returned at this position.
        BaseViewHolder holder = (BaseViewHolder)input;
        boolean showFaqs = this.showFaqs;
        if (position == 0) {
            if (showFaqs) {
                ListTopViewHolder topHolder = (ListTopViewHolder)holder;
                View topView = topHolder.topView;
                this.bindTopRow(topHolder, topView, R.drawable.ico_help_top_list, this.faqsTitle, this.faqsText);
            } else {
                ListTopViewHolder topHolder = (ListTopViewHolder)holder;
                View topView = topHolder.topView;
                this.bindTopRow(topHolder, topView, R.drawable.ico_help_top_list, this.aboutMypoTitle, this.aboutMypoText);
            }
        } else {
            ExpandableViewHolder row = (ExpandableViewHolder)holder;
            ArrayList<HelpItem> list = this.items;
            HelpItem item = list.get(position);
            // The row layout is chosen by the holder's adapter position, while the item comes from
            // the position argument. Title and expanded state only line up when these two agree.
            int itemPosition = row.getBindingAdapterPosition();
            View bottomLineExpandedView = row.bottomLineExpandedView;
            View hiddenPartContainer = row.hiddenPartContainer;
            View bottomLineView = row.bottomLineView;
            TextView textLabel = row.textLabel;
            TextView titleView = row.titleLabel;
            ImageView imageView = row.expandImage;
            // The first item row shows the section text, always open.
            if (itemPosition == 0) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                if (titleView != null) {
                    titleView.setVisibility(View.GONE);
                }
                if (bottomLineView != null) {
                    bottomLineView.setVisibility(View.GONE);
                }
                String summaryText;
                if (showFaqs) {
                    if (textLabel != null) {
                        summaryText = this.faqsText;
                        textLabel.setText(summaryText);
                    }
                } else if (textLabel != null) {
                    summaryText = this.aboutMypoText;
                    textLabel.setText(summaryText);
                }
                if (hiddenPartContainer != null) {
                    hiddenPartContainer.setVisibility(View.VISIBLE);
                }
                if (bottomLineExpandedView != null) {
                    bottomLineExpandedView.setVisibility(View.VISIBLE);
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Titles are set as plain text. Descriptions are parsed as HTML in legacy mode, so
                // tags in them render as formatting.
                if (titleView != null) {
                    titleView.setText(item != null ? item.title : null);
                }
                if (textLabel != null) {
                    String description = item != null ? item.description : null;
                    Objects.requireNonNull(description);
                    textLabel.setText(HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // Both branches below set all five views, so a recycled holder never keeps the
                // open or closed look of the row it showed before. Collapsed rows use the down
                // arrow and purple title, and open rows use the up arrow and pink title.
                HelpItem helpItem = list.get(row.getBindingAdapterPosition());
                Boolean isExpanded = helpItem != null ? helpItem.expanded : null;
                if (!isExpanded) {
                    if (bottomLineView != null) {
                        bottomLineView.setVisibility(View.VISIBLE);
                    }
                    if (hiddenPartContainer != null) {
                        hiddenPartContainer.setVisibility(View.GONE);
                    }
                    if (bottomLineExpandedView != null) {
                        bottomLineExpandedView.setVisibility(View.GONE);
                    }
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ico_expanse_down);
                    }
                    if (titleView != null) {
                        titleView.setTextColor(this.purpleColor);
                    }
                } else {
                    if (bottomLineView != null) {
                        bottomLineView.setVisibility(View.GONE);
                    }
                    if (hiddenPartContainer != null) {
                        hiddenPartContainer.setVisibility(View.VISIBLE);
                    }
                    if (bottomLineExpandedView != null) {
                        bottomLineExpandedView.setVisibility(View.VISIBLE);
                    }
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ico_expanse_up);
                    }
                    if (titleView != null) {
                        titleView.setTextColor(this.rosyPinkColor);
                    }
                }
            }
            // Only the last list index shows the bottom offset view. With 6 items that is position
            // 5, and every other row hides it so recycled holders do not carry the spacer along.
            int currentPosition = row.getBindingAdapterPosition();
            int lastPosition = list.size() - 1;
            View bottomOffsetView = row.bottomOffsetView;
            if (currentPosition == lastPosition) {
                if (bottomOffsetView != null) {
                    bottomOffsetView.setVisibility(View.VISIBLE);
                }
            } else if (bottomOffsetView != null) {
                bottomOffsetView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        Log.d(this.tag, "-> Single click <-");
        ArrayList list = this.items;
        HelpItem item = null;
        if (list != null) {
            // A null list or a null entry skips the toggle, but the row is still redrawn.
            item = (HelpItem) list.get(position);
        }
        if (item != null) {
            // This flips the stored flag that onBindViewHolder reads on the next bind to decide
            // whether the row is open.
            item.expanded = !item.expanded;
        }
        // notifyItemChanged binds only this position again, which is what makes the toggled flag
        // visible.
        notifyItemChanged(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup input, int viewType) {
        BaseViewHolder viewHolder;
        // Any other type, which here is only 0, gets the header layout and a ListTopViewHolder.
        if (viewType == 211) {
            View view = LayoutInflater.from(input.getContext()).inflate(R.layout.item_faq, input, false);
            viewHolder = new ExpandableViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(input.getContext()).inflate(R.layout.item_top_list_row, input, false);
            viewHolder = new ListTopViewHolder(view, this);
        }
        return viewHolder;
    }
}
