// Shrunk, merged class: the list top include's view binding (b, layout view_list_top), the menu
// button row's view binding (a, layout view_menu_button) and the audio player's media info (title,
// subtitle, url). Fields d and e, and the other types a and c accept, are compile-only for the
// unreached okhttp3.Request.Builder copy (okhttp3.Request).
package androidx.fragment.app;

import android.view.View;

import app.course3.CourseAudio;

import com.sylafen.mypo.R;

import java.io.Serializable;

import viewbinding.RequiredViews;

public final class g_2 {
    public final View root;

    /** Title. */
    public Serializable a;
    /** Subtitle. */
    public String b;
    /** Audio URL. */
    public Serializable c;
    public Object d;
    public Object e;

    private g_2(View root) {
        this.root = root;
    }

    /** The audio is not kept: nothing reads it. */
    public g_2(String title, String subtitle, String url, CourseAudio audio) {
        this.root = null;
        this.a = title;
        this.b = subtitle;
        this.c = url;
    }

    /** List top binding. */
    public static g_2 b(View rootView) {
        RequiredViews.get(rootView, R.id.imgListTop);
        RequiredViews.get(rootView, R.id.lblListTop);
        return new g_2(rootView);
    }

    /** Menu button row binding. */
    public static g_2 a(View rootView) {
        RequiredViews.get(rootView, R.id.bottomLine);
        RequiredViews.get(rootView, R.id.btnButton);
        RequiredViews.get(rootView, R.id.imgButton);
        RequiredViews.get(rootView, R.id.lblButton);
        return new g_2(rootView);
    }
}
