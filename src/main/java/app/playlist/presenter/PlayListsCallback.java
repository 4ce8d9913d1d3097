/*
 * Receives the result of a playlist request made by PlayListsPresenter and updates PlayListsView
 * from it. The kind passed at construction picks the behaviour. Kind 0 treats a success as an
 * added audio, showing a toast and leaving the screen. Any other kind parses the response into
 * presenter.playlists and shows it. On failure, an auth error goes to the presenter's token
 * refresh and any other error goes to its screen controller, each with a code chosen by kind.
 */
package app.playlist.presenter;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.session.ResultListener;
import app.ui.adapter.PlayListsAdapter;
import app.account.AccountPresenter;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.playlist.PlayListsView;

import data.Playlist;
import data.PlaylistParser;

import java.util.ArrayList;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;
import org.json.JSONObject;

import decorations.DividerDecoration;

import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import kotlin.Unit;

public final class PlayListsCallback
  implements ResultListener
{
  /**
   * 0 selects the add-audio handling; every other value selects the list load.
   */
  public final int kind;
  public final PlayListsPresenter presenter;

  @Override
  public void onError(ANError error) {
    PlayListsPresenter presenter = this.presenter;
    switch (this.kind){
      case 0:
        presenter.getClass();
        if (AccountPresenter.isAuthError(error)) {
          // Kind 0 passes presenter.lastArgs with code 35 to the token refresh; the other branch
          // below uses code 28 and no args.
          presenter.refreshUserToken(presenter.getContext(), 35, presenter.lastArgs);
        } else {
          presenter.screenController.handleEvent(error, 35);
        }
        break;
      default:
        presenter.getClass();
        if (AccountPresenter.isAuthError(error)) {
          presenter.refreshUserToken(presenter.getContext(), 28, null);
        } else {
          presenter.screenController.handleEvent(error, 28);
        }
        break;
    }
  }

  @Override
  public void onResponse(String response) {
    try {
      int kind = this.kind;
      if (kind != 0) {
        // The parser is fetched from its lazy holder, but the loop below builds each Playlist
        // straight from its JSON object.
        PlaylistParser parser = (PlaylistParser) PlaylistParser.instance.getValue();
        ArrayList arrayList = this.presenter.playlists;
        parser.getClass();
        Intrinsics.checkNotNullParameter(arrayList, "array");
        // Clearing first means a repeated load replaces the old entries instead of appending to
        // them.
        arrayList.clear();
        // Expects a top-level object whose "items" field is an array; each element becomes one
        // Playlist, in order.
        JSONArray jSONArray = JsonUtils.getArray(JsonUtils.parse(response), "items");
        int length = jSONArray.length();
        for (int i2 = 0; i2 < length; i2++) {
          JSONObject jSONObject = jSONArray.getJSONObject(i2);
          Intrinsics.checkNotNullExpressionValue(jSONObject, "jsonArray.getJSONObject(i)");
          arrayList.add(new Playlist(jSONObject));
        }
        ArrayList playlists = this.presenter.playlists;
        PlayListsView playListsView = this.presenter.playListsView;
        playListsView.getClass();
        Intrinsics.checkNotNullParameter(playlists, "array");
        // empty placeholder entries around the loaded playlists
        JSONObject jSONObject = new JSONObject();
        // For a response with 2 items the list ends with 5 entries: a placeholder at index 0, the
        // loaded items at 1 and 2, and two placeholders at 3 and 4.
        playlists.add(0, new Playlist(jSONObject));

        JSONObject jSONObject2 = new JSONObject();
        playlists.add(new Playlist(jSONObject2));

        JSONObject jSONObject3 = new JSONObject();
        playlists.add(new Playlist(jSONObject3));

        RecyclerView.Adapter<?> adapter = playListsView.playlistsAdapter;
        Unit emptyResult;
        // An existing adapter is only notified of the change; the setup below runs only while no
        // adapter has been created.
        if (adapter != null) {
          adapter.notifyDataSetChanged();
          emptyResult = Unit.INSTANCE;
        } else {
          emptyResult = null;
        }
        if (emptyResult == null) {
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(playListsView);
          playListsView.layoutManager = linearLayoutManager;
          RecyclerView recyclerView = playListsView.recyclerView;
          if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
          }
          RecyclerView recyclerView2 = playListsView.recyclerView;
          if (recyclerView2 != null) {
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
          }
          RecyclerView recyclerView3 = playListsView.recyclerView;
          if (recyclerView3 != null) {
            recyclerView3.addItemDecoration(new DividerDecoration());
          }
          RecyclerView recyclerView4 = playListsView.recyclerView;
          if (recyclerView4 != null) {
            recyclerView4.setHasFixedSize(true);
          }
          // The adapter is given the presenter's playlists list, the same object the load above
          // clears and refills.
          playListsView.playlistsAdapter = new PlayListsAdapter(playListsView, playlists);
          RecyclerView recyclerView5 = playListsView.recyclerView;
          if (recyclerView5 != null) {
            recyclerView5.setAdapter(playListsView.playlistsAdapter);
          }
        }
        // Progress is hidden on both the first-load and the refresh path.
        playListsView.hideProgress();
        return;
      }
      Context applicationContext = this.presenter.playListsView.getApplicationContext();
      PlayListsView playListsView2 = this.presenter.playListsView;
      // Kind 0 ignores the response body: it toasts the addedAudioOk string and closes the screen.
      Toast.makeText(applicationContext, playListsView2.getApplicationContext().getString(R.string.addedAudioOk), Toast.LENGTH_LONG).show();
      playListsView2.onBackPressed();
    } catch (Throwable e) {
      // Checked exceptions, such as those from org.json, pass through unwrapped, so onResponse
      // need not declare them.
      throw rethrow(e);
    }
  }

  public PlayListsCallback(PlayListsPresenter presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter lets the throw count as unchecked; the RuntimeException
    // return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
