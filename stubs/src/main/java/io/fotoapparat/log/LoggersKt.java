package io.fotoapparat.log;

import android.util.Log;

/**
 * Stand-in for Fotoapparat's loggers (Fotoapparat is not served).
 */
public final class LoggersKt {
    private LoggersKt() {
    }

    /** Logs to logcat under the tag "Fotoapparat". */
    public static Logger logcat() {
        return message -> Log.d("Fotoapparat", message);
    }
}
