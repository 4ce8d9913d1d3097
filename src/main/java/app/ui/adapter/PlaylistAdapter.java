/*
 * Binds a playlist screen: a header at position 0, session rows from each CourseAudio after it,
 * and the final two positions as empty spacer rows. The list is used as given, so its first entry
 * and its last two sit under rows that show no audio data. The hosting PlaylistDetailView supplies
 * the title, text size and color at construction and is kept as the listener. onItemClick opens
 * audio through it. The editing flag chooses between the play and delete controls at bind time.
 */
package app.ui.adapter;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.layout.BaseActivity;
import contract.PlaylistDetailContract;
import app.audio.CourseAudio;

import model.AudioDetails;
import audio.AudioSource;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.playlist.PlaylistDetailView;

import androidx.core.content.ContextCompat;

import holder.BaseViewHolder;

import java.util.ArrayList;

import viewholder.EmptyViewHolder;
import viewholder.ListTopViewHolder;
import viewholder.SessionViewHolder;

public final class PlaylistAdapter extends BaseListAdapter {
    public final ArrayList<CourseAudio> items;
    public final PlaylistDetailContract listener;
    public final String subtitle;
    public final String title;
    public final float subtitleSize;
    public final int subtitleColor;
    public boolean editing;

    public PlaylistAdapter(PlaylistDetailView detailView, ArrayList<CourseAudio> array, String oTitle) {
        super();
        items = array;
        subtitle = oTitle;
        title = detailView.getString(R.string.playlists);
        subtitleSize = detailView.getResources().getDimension(R.dimen.text_24sp);
        subtitleColor = ContextCompat.getColor(detailView, R.color.purpleishBlue);
        // detailView must implement PlaylistDetailContract, or the cast fails at construction.
        listener = (PlaylistDetailContract)detailView;
    }

    @Override
    public final int getItemViewType(int position) {
        // Worked example with 5 items: position 0 is the header (type 0), and positions 1 and 2
        // are sessions (type 302). Positions 3 and 4 are at least 5 - 2, so they are spacers (type
        // 100). With 2 or fewer items, no session row appears.
        return position == 0 ? 0 : (position >= items.size() - 2 ? 100 : 302);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder receiver = (BaseViewHolder)holder;
        if (position == 0) {
            ListTopViewHolder bvh = (ListTopViewHolder)receiver;
            View topView = bvh.topView;
            bindTopRow(bvh, topView, R.drawable.ico_playlist_on, title, subtitle);
        } else if (position < items.size() - 2) {
            SessionViewHolder svh = (SessionViewHolder)receiver;
            CourseAudio sessionData = items.get(svh.getBindingAdapterPosition());
            TextView sl = svh.sessionLabel;
            if (sl != null) {
                sl.setText(sessionData.title);
            }

            TextView courseLabel = svh.courseLabel;
            if (courseLabel != null) {
                courseLabel.setText(sessionData.courseTitle);
            }

            TextView timeLabel = svh.timeLabel;
            if (timeLabel != null) {
                AudioDetails details = sessionData.audio;
                AudioSource source;
                String time;
                // The time comes from audio.source.time. If audio or source is missing, the label
                // is cleared with setText(null).
                if (details != null && (source = details.source) != null) {
                    time = source.time;
                } else {
                    time = null;
                }
                timeLabel.setText(time);
            }

            // editing is set from outside. It swaps the play button and time for the delete
            // button, and the rows pick up the change only when they are bound again.
            if (editing) {
                ImageView button = svh.playButton;
                if (button != null) {
                    button.setVisibility(View.GONE);
                }
                TextView time = svh.timeLabel;
                if (time != null) {
                    time.setVisibility(View.GONE);
                }
                button = svh.deleteButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView button = svh.playButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
                TextView time = svh.timeLabel;
                if (time != null) {
                    time.setVisibility(View.VISIBLE);
                }
                button = svh.deleteButton;
                if (button != null) {
                    button.setVisibility(View.GONE);
                }
            }

            int p;
            View line = null;
            p = svh.getBindingAdapterPosition();
            // Only the first session row, at position 1 just under the header, shows the top line.
            // Every other row hides it, so a recycled holder drops the line.
            if (p == 1) {
                line = svh.topLineView;
                if (line != null) {
                    line.setVisibility(View.VISIBLE);
                }
            } else {
                line = svh.topLineView;
                if (line != null) {
                    line.setVisibility(View.GONE);
                }
            }

            ImageView dbtn = svh.deleteButton;
            if (dbtn != null) {
                // setOnClickListener replaces any earlier listener, so a recycled holder's delete
                // button is tied to the current item on each bind.
                dbtn.setOnClickListener(new PlaylistItemClickListener(this, sessionData, svh, 0));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup rv, int viewType) {
        BaseViewHolder holder;
        // Type 302 gets a session row and 0 gets the header. Any other value, here 100, gets the
        // empty offset layout.
        if (viewType != 0) {
            if (viewType != 302) {
                View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_empty_offset, rv, false);
                holder = new EmptyViewHolder(view, this);
            } else {
                View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_playlist, rv, false);
                holder = new SessionViewHolder(view, this);
            }
        } else {
            View view = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_top_list_row, rv, false);
            holder = new ListTopViewHolder(view, this);
        }

        return holder;
    }

    @Override
    public final void onItemClick(View view, int position) {
        Log.d(this.tag, "-> Single click <-");
        if (items.size() > position) {
            CourseAudio item = items.get(position);
            // The listener is cast back to PlaylistDetailView, a BaseActivity, to reach
            // openAudioWithProgress.
            BaseActivity activity = (PlaylistDetailView) listener;
            // Position 0 is the header row.
            if (position > 0) {
                activity.openAudioWithProgress(item, false, false);
            }
        }

    }

    @Override
    public final void bindTopRow(ListTopViewHolder holder, View view, int imageId, String title, String oTitle) {
        // The imageId argument is ignored, and the playlist icon is always used.
        int icon = R.drawable.ico_playlist_on;
        super.bindTopRow(holder, view, icon, title, oTitle);
        // Text size and color are applied whether or not oTitle was null, even though the base
        // method returns early in that case.
        TextView label = holder.textLabel;
        if (label != null) {
            // Pixels, matching the pixel value from getDimension, so the size is not scaled again.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize);
        }

        label = holder.textLabel;
        if (label != null) {
            label.setTextColor(subtitleColor);
        }

    }
}
