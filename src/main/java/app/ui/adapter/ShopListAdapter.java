/*
 * Binds a shop list. Position 0 is a header with the shop icon, the given title and no subtitle.
 * Every later position is a course card that CompatHelper.bindCard draws from the Course at that
 * index. Cards alternate which side shows an offset view by position parity, and clicks are only
 * logged.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.course.Course;
import app.misc.CompatHelper;

import com.sylafen.mypo.R;

import holder.BaseViewHolder;

import java.util.ArrayList;

import viewholder.CardViewHolder;
import viewholder.ListTopViewHolder;

public final class ShopListAdapter extends BaseListAdapter {
    public final ArrayList< Course> items;
    public final String title;

    public ShopListAdapter(String title, ArrayList<Course> array) {
        this.items = array;
        this.title = title;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is the header type and 2 is the card type. onCreateViewHolder inflates a card only for
        // 2, so these values and onCreateViewHolder must change together.
        return position == 0 ? 0 : 2;
    }

    @Override
    public final int getItemCount() {
        // The header counts against the list size, so the Course at index 0 sits under the header
        // and is never drawn as a card. n courses give n - 1 cards.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder bvh = (BaseViewHolder)holder;
        if (position == 0) {
            ListTopViewHolder tvh = (ListTopViewHolder)bvh;
            View topView = tvh.topView;
            this.bindTopRow(tvh, topView, R.drawable.ico_shop_top_list, this.title, null);
        } else {
            CardViewHolder cardViewHolder = (CardViewHolder)bvh;
            // Even positions hide the start offset and show the end offset, and odd positions do
            // the reverse. For positions 1, 2 and 3, the offset sits at start, end, start. Both
            // views are set each time, so recycled holders do not keep the old side.
            if (position % 2 == 0) {
                if (cardViewHolder.startOffsetView != null) {
                    cardViewHolder.startOffsetView.setVisibility(View.GONE);
                }

                if (cardViewHolder.endOffsetView != null) {
                    cardViewHolder.endOffsetView.setVisibility(View.VISIBLE);
                }
            } else {
                if (cardViewHolder.startOffsetView != null) {
                    cardViewHolder.startOffsetView.setVisibility(View.VISIBLE);
                }

                if (cardViewHolder.endOffsetView != null) {
                    cardViewHolder.endOffsetView.setVisibility(View.GONE);
                }
            }

            View v = cardViewHolder.containerView;
            Context context = v.getContext();
            // The course is looked up by adapter position, matching the count returned by getItemCount().
            CompatHelper.bindCard(context, v, this.items.get(position), false, false, false, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup rv, int viewType) {
        BaseViewHolder holder;
        if (viewType == 2) {
            View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_card_base_padding, rv, false);
            holder = new CardViewHolder(view, this);
        } else {
            View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_top_list_row, rv, false);
            holder = new ListTopViewHolder(view, this);
        }

        return holder;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // No item action is taken on a click; this only writes the log line.
        Log.d(this.tag, "-> Single click <-");
    }
}
