// Compile-only: androidx.recyclerview.widget.GapWorker.Task (a = immediate, b = viewVelocity,
// c = distanceToItem, d = view).
package androidx.recyclerview.widget;

public class p_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
