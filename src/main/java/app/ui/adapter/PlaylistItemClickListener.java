/*
 * Turns a tap on a row's delete button into a call to the open detail screen's presenter, passing
 * the row's current position and the audio id as text.
 */
package app.ui.adapter;

import android.view.View;

import app.audio.CourseAudio;
import app.playlist.presenter.PlaylistDetailPresenter;

import com.sylafen.mypo.view.playlist.PlaylistDetailView;

import viewholder.SessionViewHolder;

/** Mode 0 (a row's delete button): removes the row's audio from the open playlist. */
public final class PlaylistItemClickListener implements View.OnClickListener {
    private final PlaylistAdapter adapter;
    private final CourseAudio audio;
    private final SessionViewHolder holder;
    private final int mode;

    public PlaylistItemClickListener(PlaylistAdapter adapter, CourseAudio audio, SessionViewHolder holder, int mode) {
        this.adapter = adapter;
        this.audio = audio;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Listeners built with any mode other than 0 ignore taps.
        if (mode != 0) {
            return;
        }
        // adapter.listener must be a PlaylistDetailView whose presenter is a
        // PlaylistDetailPresenter. The position is read at tap time, so it follows moves since
        // binding, but it is -1 for a holder with no position.
        PlaylistDetailView detailView = (PlaylistDetailView) adapter.listener;
        ((PlaylistDetailPresenter) detailView.presenter).removeAudio(holder.getBindingAdapterPosition(), String.valueOf(audio.id));
    }
}
