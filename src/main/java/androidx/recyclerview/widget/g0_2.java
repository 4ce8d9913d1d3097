package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the short names the list adapters override: b() the item count,
 * d(position) the view type, g(parent, type) creates a holder, f(holder, position) binds it;
 * e() tells the list that its data changed.
 */
public abstract class g0_2 extends RecyclerView.Adapter<f1_2> {
    public abstract int b();

    public int d(int position) {
        return 0;
    }

    public abstract f1_2 g(RecyclerView parent, int viewType);

    public abstract void f(f1_2 holder, int position);

    public final void e() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return b();
    }

    @Override
    public final int getItemViewType(int position) {
        return d(position);
    }

    @Override
    public final f1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(f1_2 holder, int position) {
        f(holder, position);
    }
}
