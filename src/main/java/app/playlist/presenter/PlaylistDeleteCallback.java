/*
 * Handles the server's answer to removing one audio from the playlist that PlaylistDetailPresenter
 * currently holds.
 */
package app.playlist.presenter;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.session.ResultListener;
import app.account.AccountPresenter;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.playlist.PlaylistDetailView;

import data.Playlist;

import com.androidnetworking.error.ANError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Once the server confirms, removes the entry at position from the loaded playlist, then notifies
 * the adapter and shows a toast.
 */
public final class PlaylistDeleteCallback
  implements ResultListener
{
  public final PlaylistDetailPresenter presenter;
  /**
   * Index into presenter.playlist.items, which counts the empty entry PlaylistDetailCallback puts
   * at index 0.
   */
  public final int position;

  @Override
  public void onError(ANError error) {
    PlaylistDetailPresenter presenter = this.presenter;
    presenter.getClass();
    if (AccountPresenter.isAuthError(error)) {
      // Auth errors go to the token refresh with code 36 and presenter.lastArgs; other errors go
      // to the screen controller with the same code.
      presenter.refreshUserToken(presenter.getContext(), 36, presenter.lastArgs);
    } else {
      presenter.screenController.handleEvent(error, 36);
    }
  }

  @Override
  public void onResponse(String response) {
    Playlist playlist = this.presenter.playlist;
    // Throws if no playlist has been loaded into the presenter yet.
    Intrinsics.checkNotNull(playlist);
    // Removal is by index, so an out-of-range position throws IndexOutOfBoundsException before the
    // adapter or toast is touched.
    playlist.items.remove(this.position);
    PlaylistDetailView detailView = this.presenter.detailView;
    RecyclerView.Adapter<?> adapter = detailView.playlistAdapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    Toast.makeText(detailView, detailView.getString(R.string.addedDeletedOk), Toast.LENGTH_LONG).show();
  }

  public PlaylistDeleteCallback(PlaylistDetailPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }
}
