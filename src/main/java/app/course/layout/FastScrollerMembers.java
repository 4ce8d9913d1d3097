// Compile-only: RecyclerView's FastScroller state, read by ScrollSyncListener's library branch.
package app.course.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain public fields with no logic of their own; callers read and write them directly, and
 * nothing here keeps them consistent with each other.
 */
public class FastScrollerMembers {
    public RecyclerView recyclerView;
    public int recyclerViewHeight;
    public int recyclerViewWidth;
    public int scrollbarMinimumRange;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    /**
     * The body is empty, so calling this leaves the state field unchanged.
     */
    public void setState(int state) {
    }
}
