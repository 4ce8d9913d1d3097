package app.listeners;

import android.view.View;
import com.sylafen.mypo.view.home.HomeView;

/** The home playlists icon: premium users (kind 0) open their playlists, others (1) the subscription. */
public final class PlaylistClickListener implements View.OnClickListener {
    private final HomeView view;
    private final int kind;

    public PlaylistClickListener(HomeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        if (kind == 0) {
            view.openPlaylist(null);
        } else {
            view.openSubscription();
        }
    }
}
