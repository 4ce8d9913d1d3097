package androidx.recyclerview.widget;

import android.view.View;

/** ViewHolder under the short names the list adapters use: c() is the holder's adapter position. */
public class f1_2 extends RecyclerView.ViewHolder {
    public f1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
