/*
 * Sends crash reports through a transport and tracks a backoff level. sendReport schedules each
 * report's payload at the highest priority, with a ReportCompletionListener that completes the
 * caller's TaskCompletionSource; reports sent within two seconds of construction make that
 * listener wait on its helper thread first. The settings fix the size of the single-thread
 * executor's bounded queue and the step interval that updateLevel counts in.
 */
package crash.report;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import delivery.ReportTransport;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.ReportLogger;
import reports.CrashReport;
import com.google.firebase.crashlytics.internal.settings.Settings;
import transport.ReportPriority;
import transport.TransportEvent;

public final class ReportSender {
    public final double capacity;
    public final double decayRate;
    public final long intervalMs;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public final ReportLogger reportLogger;
    public final long startTimeMs;
    public final ReportTransport transport;
    public final int maxQueueSize;
    public int level;
    public long lastUpdateMs;

    public ReportSender(final ReportTransport reportTransport, final Settings reportSettings, final ReportLogger reportLogger) {
        final double capacity = reportSettings.onDemandUploadRatePerMinute;
        // updateLevel divides by intervalMs, so onDemandBackoffStepDurationSeconds must be at least 1.
        final long intervalMs = reportSettings.onDemandBackoffStepDurationSeconds * 1000L;
        this.capacity = capacity;
        this.decayRate = reportSettings.onDemandBackoffBase;
        this.intervalMs = intervalMs;
        this.transport = reportTransport;
        this.reportLogger = reportLogger;
        this.startTimeMs = SystemClock.elapsedRealtime();
        // The per-minute rate is truncated to the queue size, so 10.5 gives 10; ArrayBlockingQueue
        // throws IllegalArgumentException for a capacity below 1.
        this.maxQueueSize = (int)capacity;
        this.queue = new ArrayBlockingQueue(this.maxQueueSize);
        // One thread does the work and at most maxQueueSize tasks can wait; under the default
        // handler, a task submitted beyond that is rejected with RejectedExecutionException.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.level = 0;
        this.lastUpdateMs = 0L;
    }

    // Moves the level one step per elapsed interval: up while the queue is full, down otherwise, kept within 0..100.
    public final int updateLevel() {
        // Zero marks the first call: the timestamp starts now, so that call counts no elapsed
        // steps.
        if (this.lastUpdateMs == 0L) {
            this.lastUpdateMs = System.currentTimeMillis();
        }
        final long currentTimeMillis = System.currentTimeMillis();
        // Only whole intervals count: with intervalMs 60000 and 150000 ms elapsed, n is 2, so a
        // full queue raises level 99 to 100 and a non-full one lowers level 1 to 0.
        final int n = (int)((currentTimeMillis - this.lastUpdateMs) / this.intervalMs);
        int min;
        if (this.queue.size() == this.maxQueueSize) {
            min = Math.min(100, this.level + n);
        }
        else {
            min = Math.max(0, this.level - n);
        }
        // The timestamp moves only when the level changes, so partial intervals keep adding up
        // across calls.
        if (this.level != min) {
            this.level = min;
            this.lastUpdateMs = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(final CrashReport report, final TaskCompletionSource taskCompletionSource) {
        final String message = "Sending report through Google DataTransport: " + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Compares elapsed-realtime values: built at 1000 ms and sending at 2500 ms gives 1500,
        // under 2000, so awaitSend is true.
        final boolean awaitSend = SystemClock.elapsedRealtime() - this.startTimeMs < 2000L;
        this.transport.schedule(new TransportEvent(report.payload, ReportPriority.HIGHEST), new ReportCompletionListener(this, taskCompletionSource, awaitSend, report));
    }
}
