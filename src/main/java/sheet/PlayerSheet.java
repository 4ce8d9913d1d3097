// Compile-only: the android-youtube-player owner of the fullscreen toggle (handler).
package sheet;

import android.os.Handler;

public abstract class PlayerSheet {
    public Handler handler;
}
