// Compile-only: RecyclerView's FastScroller state, read by ScrollSyncListener's library branch.
package androidx.recyclerview.widget;

public class o_2 {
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
