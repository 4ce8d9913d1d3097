/*
 * Drives the list from one ArrayList indexed by adapter position. Position 0 is a header, the last
 * two positions are blank offset rows, and each position between them binds items.get(position) as
 * a playlist row. getItemViewType, onBindViewHolder and onItemClick apply the same bounds, so a
 * playlist row appears only when the list holds at least three entries.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.presenter.PlayListsPresenter;
import app.transition.ActivityTransitions;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.playlist.PlayListsView;
import com.sylafen.mypo.view.playlist.PlaylistDetailView;

import data.Playlist;

import java.util.ArrayList;

import holder.BaseViewHolder;
import viewholder.EmptyViewHolder;
import viewholder.ListTopViewHolder;
import viewholder.SessionViewHolder;

/**
 * The user's playlists: a header at 0, one row per playlist, two empty offset rows at the end. A tap adds the screen's audio to the playlist when the screen was
 * opened with one, else opens the playlist.
 */
public final class PlayListsAdapter extends BaseListAdapter {
    public final PlayListsView view;
    /**
     * Holds the header slot and the two trailing slots as well as the playlists, so getItemCount
     * is its size; those three entries are never read as playlists.
     */
    public final ArrayList<Playlist> items;

    public PlayListsAdapter(PlayListsView view, ArrayList<Playlist> items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // With size 5, position 0 gives 0, positions 1 and 2 give 302, and positions 3 and 4 give
        // 100. The header test runs first, so position 0 stays the header even below size 3.
        return position == 0 ? 0 : (position >= items.size() - 2 ? 100 : 302);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ListTopViewHolder top = (ListTopViewHolder) holder;
            bindTopRow(top, top.topView, R.drawable.ico_playlist_on, view.getString(R.string.playlists), null);
        } else if (position < items.size() - 2) {
            SessionViewHolder row = (SessionViewHolder) holder;
            setText(row.sessionLabel, items.get(position).name);
            // Every bind hides these views, so a row shows only the name; setText and hide skip
            // any view the layout lacks.
            hide(row.courseLabel);
            hide(row.timeLabel);
            hide(row.deleteButton);
            if (row.topLineView != null) {
                // Recycled holders can come from position 1, so the other rows set GONE explicitly
                // rather than keep a visible line.
                row.topLineView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup rv, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(rv.getContext());
        BaseViewHolder holder;
        if (viewType == 0) {
            holder = new ListTopViewHolder(inflater.inflate(R.layout.item_top_list_row, rv, false), this);
        } else if (viewType == 302) {
            holder = new SessionViewHolder(inflater.inflate(R.layout.item_playlist, rv, false), this);
        } else {
            holder = new EmptyViewHolder(inflater.inflate(R.layout.item_empty_offset, rv, false), this);
        }
        return holder;
    }

    @Override
    public void onItemClick(View row, int position) {
        // Uses the same bounds as onBindViewHolder, so taps on the header or an offset row do
        // nothing.
        if (position <= 0 || position >= items.size() - 2) {
            return;
        }
        Playlist playlist = items.get(position);
        // Throws ClassCastException if the screen's presenter is of another type.
        PlayListsPresenter presenter = (PlayListsPresenter) view.presenter;
        if (presenter.getAudio() != null) {
            view.showOverlay();
            presenter.addAudioToPlaylist(playlist);
        } else {
            // The detail screen must read the playlist under the same key, "playList".
            view.startActivity(new Intent(view, PlaylistDetailView.class).putExtra("playList", playlist));
            ActivityTransitions.slideIn(view);
        }
    }

    private static void setText(TextView label, String text) {
        if (label != null) {
            label.setText(text);
        }
    }

    private static void hide(View child) {
        if (child != null) {
            child.setVisibility(View.GONE);
        }
    }
}
