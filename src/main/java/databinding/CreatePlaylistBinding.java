// Hand-written view binding of the create playlist screen (layout activity_create_playlist).
// bind(View) is the four-tile include's check (layout view_tiles): the shrinker merged it here.
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.HeaderBinding;
import viewbinding.ListTopBinding;

import com.sylafen.mypo.R;

import viewbinding.FooterBinding;
import viewbinding.RequiredViews;

public final class CreatePlaylistBinding {
    public final RelativeLayout root;
    public final Button btnCreate;
    /** The playlist name field (txtPlaylistName). */
    public final EditText playlistName;

    public CreatePlaylistBinding(RelativeLayout root, Button btnCreate, LinearLayout content, FooterBinding footer,
            HeaderBinding header, TextView lblCreatePlaylistMessage, TextView lblCreatePlaylistTitle, RelativeLayout rootView,
            ScrollView scrollView, EditText txtPlaylistName, ListTopBinding viewListTop, View viewOffset) {
        this.root = root;
        this.btnCreate = btnCreate;
        this.playlistName = txtPlaylistName;
    }

    /** Checks the tile include: a title and four pictures with their labels. */
    public static void bindTiles(View rootView) {
        RequiredViews.get(rootView, R.id.imgCenter);
        RequiredViews.get(rootView, R.id.imgPlaylists);
        RequiredViews.get(rootView, R.id.imgRitualMorning);
        RequiredViews.get(rootView, R.id.imgRitualNight);
        RequiredViews.get(rootView, R.id.lblCenter);
        RequiredViews.get(rootView, R.id.lblPlaylists);
        RequiredViews.get(rootView, R.id.lblRitualMorning);
        RequiredViews.get(rootView, R.id.lblRitualNight);
        RequiredViews.get(rootView, R.id.lblTitle);
    }
}
