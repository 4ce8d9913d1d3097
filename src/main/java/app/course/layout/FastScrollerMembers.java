// Compile-only: RecyclerView's FastScroller state, read by ScrollSyncListener's library branch.
package app.course.layout;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollerMembers {
    public RecyclerView s;
    public int r;
    public int q;
    public int a;
    public boolean t;
    public boolean u;
    public int l;
    public int k;
    public int o;
    public int n;
    public int v;

    public void g(int state) {
    }
}
