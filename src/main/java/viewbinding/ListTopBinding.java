// Merged class: the list top include's view binding (bind, layout view_list_top), the menu
// button row's view binding (bindMenuButton, layout view_menu_button) and the audio player's media info (title,
// subtitle, url). Fields d and e, and the other types a and c accept, are compile-only for the
// unreached okhttp3.Request.Builder copy (okhttp3.Request).
package viewbinding;

import android.view.View;

import app.audio.CourseAudio;

import com.sylafen.mypo.R;

import java.io.Serializable;


public final class ListTopBinding {
    public final View root;

    /** Title. */
    public Serializable a;
    /** Subtitle. */
    public String b;
    /** Audio URL. */
    public Serializable c;
    public Object d;
    public Object e;

    private ListTopBinding(View root) {
        this.root = root;
    }

    /** The audio is not kept: nothing reads it. */
    public ListTopBinding(String title, String subtitle, String url, CourseAudio audio) {
        this.root = null;
        this.a = title;
        this.b = subtitle;
        this.c = url;
    }

    /** List top binding. */
    public static ListTopBinding bind(View rootView) {
        RequiredViews.get(rootView, R.id.imgListTop);
        RequiredViews.get(rootView, R.id.lblListTop);
        return new ListTopBinding(rootView);
    }

    /** Menu button row binding. */
    public static ListTopBinding bindMenuButton(View rootView) {
        RequiredViews.get(rootView, R.id.bottomLine);
        RequiredViews.get(rootView, R.id.btnButton);
        RequiredViews.get(rootView, R.id.imgButton);
        RequiredViews.get(rootView, R.id.lblButton);
        return new ListTopBinding(rootView);
    }
}
