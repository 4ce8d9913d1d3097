// Compile-only: Firebase Auth token refresher holder (b = the refresher).
package l7;

import android.os.Handler;

public class i_2 {
    public TokenRefresher b;

    // Compile-only: Firebase Auth TokenRefresher (a = next refresh time in ms, b = delay in s,
    // c = handler, d = refresh runnable).
    public static class TokenRefresher {
        public long a;
        public long b;
        public Handler c;
        public Runnable d;
    }
}
