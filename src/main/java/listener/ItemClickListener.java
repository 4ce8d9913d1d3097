package listener;

import android.view.View;

/** Hears a tap on a list row. */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
