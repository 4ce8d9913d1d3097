package e;

import android.view.View;

/** Shows a card's progress row once its bar has been sized (kind 17). */
public final class o0_2 implements Runnable {
    private final View row;

    public o0_2(int kind, View row, View bar) {
        this.row = row;
    }

    @Override
    public void run() {
        row.setVisibility(View.VISIBLE);
    }
}
