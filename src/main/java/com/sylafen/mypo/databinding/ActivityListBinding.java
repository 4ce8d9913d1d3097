// Merged view binding: the list screen (inflate, layout activity_list) and the subscribe banner
// include (bindBannerSubscribe, layout view_banner_subscribe).
package com.sylafen.mypo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ActivityListBinding {
    public final RelativeLayout root;

    /**
     * Private; instances come from inflate or bindBannerSubscribe, which both wrap a
     * RelativeLayout root.
     */
    private ActivityListBinding(RelativeLayout root) {
        this.root = root;
    }

    /** List screen binding. */
    public static ActivityListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must add root to a window or
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_list, null, false);
        // Each id goes through RequiredViews.get, but no view other than root is kept on the
        // binding.
        RequiredViews.get(rootView, R.id.footer);
        RequiredViews.get(rootView, R.id.header);
        RequiredViews.get(rootView, R.id.imgTopListHeader);
        RequiredViews.get(rootView, R.id.recyclerView);
        RequiredViews.get(rootView, R.id.viewBottomButton);
        RequiredViews.get(rootView, R.id.viewOffset);
        return new ActivityListBinding((RelativeLayout) rootView);
    }

    /** Subscribe banner binding. */
    public static ActivityListBinding bindBannerSubscribe(View rootView) {
        // Binds a view the caller has already inflated instead of inflating one, and looks up only
        // btnSubscribe.
        RequiredViews.get(rootView, R.id.btnSubscribe);
        // The banner shares this class, so its root must also be a RelativeLayout or the cast
        // throws ClassCastException.
        return new ActivityListBinding((RelativeLayout) rootView);
    }
}
