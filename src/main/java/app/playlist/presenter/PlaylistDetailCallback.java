/*
 * Receives the result of a single-playlist request made by PlaylistDetailPresenter and updates
 * PlaylistDetailView. A kind other than 0 parses the response's "item" object into a Playlist and
 * stores it on the presenter, where PlaylistDeleteCallback later reads it. It then pads the
 * playlist's audio list with empty entries and shows it; kind 0 just leaves the screen. Auth
 * failures go to the token refresh and other failures to the screen controller, with code 34 for
 * kind 0 and 33 otherwise, never passing args.
 */
package app.playlist.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.session.ResultListener;
import app.audio.CourseAudio;
import app.ui.adapter.PlaylistAdapter;
import app.account.AccountPresenter;

import com.sylafen.mypo.view.playlist.PlaylistDetailView;

import data.Playlist;
import data.PlaylistParser;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

import decorations.DividerDecoration;

import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import kotlin.Unit;

public final class PlaylistDetailCallback
  implements ResultListener
{
  /**
   * 0 means a success only closes the screen; any other value loads and shows the playlist.
   */
  public final int kind;
  public final PlaylistDetailPresenter presenter;

  @Override
  public void onError(ANError error) {
    PlaylistDetailPresenter presenter = this.presenter;
    switch (this.kind){
      case 0:
        presenter.getClass();
        if (AccountPresenter.isAuthError(error)) {
          presenter.refreshUserToken(presenter.getContext(), 34, null);
        } else {
          presenter.screenController.handleEvent(error, 34);
        }
        break;
      default:
        presenter.getClass();
        if (AccountPresenter.isAuthError(error)) {
          presenter.refreshUserToken(presenter.getContext(), 33, null);
        } else {
          presenter.screenController.handleEvent(error, 33);
        }
        break;
    }
  }

  @Override
  public void onResponse(String response) {
    try {
      int kind = this.kind;
      if (kind != 0) {
        PlaylistParser parser = (PlaylistParser) PlaylistParser.instance.getValue();
        // A null response throws here rather than in the JSONObject constructor.
        Intrinsics.checkNotNull(response);
        parser.getClass();
        // Only the nested "item" object is read; a body that is not valid JSON throws
        // JSONException, which rethrow passes on.
        JSONObject jSONObject0 = JsonUtils.getObject(new JSONObject(response), "item");
        Playlist playlist = new Playlist(jSONObject0);
        // Every load replaces the presenter's playlist with a new object.
        this.presenter.playlist = playlist;
        PlaylistDetailView detailView = this.presenter.detailView;
        detailView.getClass();
        ArrayList arrayList = playlist.items;
        // empty placeholder entries around the playlist's audios
        CourseAudio courseAudio = new CourseAudio(new JSONObject());
        // With 3 audios returned, items ends up with 6 entries: index 0 empty, the audios at 1 to
        // 3, and empties at 4 and 5.
        arrayList.add(0, courseAudio);

        CourseAudio courseAudio2 = new CourseAudio(new JSONObject());
        arrayList.add(courseAudio2);

        CourseAudio courseAudio3 = new CourseAudio(new JSONObject());
        arrayList.add(courseAudio3);

        // When an adapter already exists it is only notified of the change; layout manager and adapter setup
        // happen only on the first load.
        RecyclerView.Adapter<?> adapter = detailView.playlistAdapter;
        Unit emptyResult;
        if (adapter != null) {
          adapter.notifyDataSetChanged();
          emptyResult = Unit.INSTANCE;
        } else {
          emptyResult = null;
        }
        if (emptyResult == null) {
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(detailView);
          detailView.layoutManager = linearLayoutManager;
          RecyclerView recyclerView = detailView.recyclerView;
          if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
          }
          RecyclerView recyclerView2 = detailView.recyclerView;
          if (recyclerView2 != null) {
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
          }
          RecyclerView recyclerView3 = detailView.recyclerView;
          if (recyclerView3 != null) {
            recyclerView3.addItemDecoration(new DividerDecoration());
          }
          RecyclerView recyclerView4 = detailView.recyclerView;
          if (recyclerView4 != null) {
            recyclerView4.setHasFixedSize(true);
          }
          // The header names the playlist; throws if it came back without a name.
          String str = playlist.name;
          Intrinsics.checkNotNull(str);
          // The adapter is given arrayList, the items list of the playlist loaded in this call.
          PlaylistAdapter playlistAdapter = new PlaylistAdapter(detailView, arrayList, str);
          detailView.playlistAdapter = playlistAdapter;
          RecyclerView recyclerView5 = detailView.recyclerView;
          if (recyclerView5 != null) {
            recyclerView5.setAdapter(playlistAdapter);
          }
        }
        // Reached on both the first-load and the refresh path.
        detailView.hideProgress();
        return;
      }
      // Kind 0 ignores the response body and closes the screen.
      this.presenter.detailView.onBackPressed();
    } catch (Throwable e) {
      // Checked exceptions pass through unwrapped, so onResponse need not declare them.
      throw rethrow(e);
    }
  }

  public PlaylistDetailCallback(PlaylistDetailPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
