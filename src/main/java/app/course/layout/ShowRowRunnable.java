package app.course.layout;

import android.view.View;

/** Shows a card's progress row once its bar has been sized (kind 17). */
public final class ShowRowRunnable implements Runnable {
    private final View row;

    public ShowRowRunnable(int kind, View row, View bar) {
        this.row = row;
    }

    @Override
    public void run() {
        row.setVisibility(View.VISIBLE);
    }
}
