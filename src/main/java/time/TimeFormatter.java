package time;

import java.util.Locale;

/** Player timer texts. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Milliseconds as minutes and seconds, e.g. 185000 -> "3:05"; below 0 counts as 0. */
    public static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
