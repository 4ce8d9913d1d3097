package data;

import android.content.Context;
import app.session.SessionManager;

/** What home shows is stale and is about to be loaded again: the pending reload request is done. */
public final class HomeUpdateFlag {
    private HomeUpdateFlag() {
    }

    public static void clear(Context context) {
        SessionManager.removeUpdateHomeFlag(context);
    }
}
