// Compile-only: Firebase Auth token refresher holder.
package app.ui;

import android.os.Handler;

public class TokenRefresherHolder {
    public TokenRefresher refresher;

    // Compile-only: Firebase Auth TokenRefresher.
    public static class TokenRefresher {
        public long nextRefreshTimeMillis;
        public long delaySeconds;
        public Handler handler;
        public Runnable refreshRunnable;
    }
}
