// Shrunk, merged view binding: the list screen (b, layout activity_list) and the subscribe banner
// include (a, layout view_banner_subscribe). f is the bound layout's root.
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class d_2 {
    public final RelativeLayout f;

    private d_2(RelativeLayout f) {
        this.f = f;
    }

    /** List screen binding. */
    public static d_2 b(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_list, null, false);
        RequiredViews.get(rootView, R.id.footer);
        RequiredViews.get(rootView, R.id.header);
        RequiredViews.get(rootView, R.id.imgTopListHeader);
        RequiredViews.get(rootView, R.id.recyclerView);
        RequiredViews.get(rootView, R.id.viewBottomButton);
        RequiredViews.get(rootView, R.id.viewOffset);
        return new d_2((RelativeLayout) rootView);
    }

    /** Subscribe banner binding. */
    public static d_2 a(View rootView) {
        RequiredViews.get(rootView, R.id.btnSubscribe);
        return new d_2((RelativeLayout) rootView);
    }
}
