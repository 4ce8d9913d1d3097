// Hand-written view binding of the footer include (layout view_footer).
package viewbinding;

import android.view.View;

import com.sylafen.mypo.R;

/**
 * Keeps only the root view; the lookups in bind are not stored, so callers must find those views
 * again themselves.
 */
public final class FooterBinding {
    public final View root;

    private FooterBinding(View root) {
        this.root = root;
    }

    /**
     * The nine lookups run before construction, so an instance exists only after all of them
     * return, and their results are discarded.
     */
    public static FooterBinding bind(View rootView) {
        RequiredViews.get(rootView, R.id.bottomBlurView);
        RequiredViews.get(rootView, R.id.imgFooterHome);
        RequiredViews.get(rootView, R.id.imgFooterShop);
        RequiredViews.get(rootView, R.id.imgFooterMyCourses);
        RequiredViews.get(rootView, R.id.imgFooterPlaylist);
        RequiredViews.get(rootView, R.id.lblFooterHome);
        RequiredViews.get(rootView, R.id.lblFooterShop);
        RequiredViews.get(rootView, R.id.lblFooterMyCourses);
        RequiredViews.get(rootView, R.id.lblFooterPlaylists);
        return new FooterBinding(rootView);
    }
}
