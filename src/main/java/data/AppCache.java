package data;

import android.content.Context;
import app.session.SessionManager;

/** What home shows is stale and is about to be loaded again: the pending reload request is done. */
public final class AppCache {
    private AppCache() {
    }

    public static void invalidate(Context context) {
        SessionManager.removeUpdateHomeFlag(context);
    }
}
