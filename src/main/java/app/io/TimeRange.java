/*
 * Serializable, immutable pair of start and end times held as long values.
 */
package app.io;

import java.io.Serializable;

public final class TimeRange implements Serializable {
    public final long startTime;
    public final long endTime;

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
