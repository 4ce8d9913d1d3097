/*
 * Keeps a RecyclerView's layout manager for a scroll listener. Three constructors take a grid,
 * linear or staggered-grid manager and store it in one field typed as their common base, and the
 * class overrides no scroll callback.
 */
package util.layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** Scroll listener of a course list, tied to the list's layout manager. */
public class LayoutManagerHelper extends RecyclerView.OnScrollListener {
    /**
     * Callers must check the concrete type before they use methods of a particular manager.
     */
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutManagerHelper(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManagerHelper(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManagerHelper(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
