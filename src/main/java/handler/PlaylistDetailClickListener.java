/*
 * Handles clicks on two playlist detail buttons by the mode set at construction: mode 0 shows the
 * overlay and asks the presenter to delete the playlist, any other mode flips the adapter's
 * editing flag and redraws the rows.
 */
package handler;

import android.view.View;

import app.playlist.presenter.PlaylistDetailPresenter;
import app.ui.adapter.PlaylistAdapter;

import com.sylafen.mypo.view.playlist.PlaylistDetailView;

/**
 * Buttons of the playlist detail screen: mode 0 deletes the playlist, mode 1 switches the rows
 * between playing and deleting.
 */
public final class PlaylistDetailClickListener implements View.OnClickListener {
    private final PlaylistDetailView view;
    private final int mode;

    public PlaylistDetailClickListener(PlaylistDetailView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            view.showOverlay();
            ((PlaylistDetailPresenter) view.presenter).deletePlaylist();
            return;
        }
        PlaylistAdapter adapter = view.playlistAdapter;
        // Before the adapter exists the click does nothing.
        if (adapter != null) {
            adapter.editing = !adapter.editing;
            adapter.notifyDataSetChanged();
        }
    }
}
