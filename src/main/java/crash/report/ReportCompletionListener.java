/*
 * Completes a crash report task when the transport calls back. A failure becomes the task's
 * exception; on success, if awaitSend is set, the callback first blocks for up to two seconds
 * while a separate thread runs ReportRunnable with the reporter and a latch, and only then sets
 * the report as the result. The try-set calls leave an already completed task unchanged instead of
 * throwing.
 */
package crash.report;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import reports.CrashReport;
import tasks.ReportRunnable;
import transport.CompletionCallback;

public final class ReportCompletionListener implements CompletionCallback {
    public final ReportSender reporter;
    public final TaskCompletionSource taskSource;
    public final boolean awaitSend;
    public final CrashReport report;

    public ReportCompletionListener(final ReportSender reporter, final TaskCompletionSource taskSource, final boolean awaitSend, final CrashReport report) {
        this.reporter = reporter;
        this.taskSource = taskSource;
        this.awaitSend = awaitSend;
        this.report = report;
    }

    @Override
    public final void onComplete(final Exception ex) {
        final ReportSender reporter = this.reporter;
        // getClass() works as a null check, throwing NullPointerException if reporter is null.
        reporter.getClass();
        if (ex != null) {
            this.taskSource.trySetException(ex);
        }
        else {
            if (this.awaitSend) {
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                new Thread(new ReportRunnable(11, reporter, countDownLatch)).start();
                // Waits up to two seconds, ignoring interrupts until done and restoring the flag afterwards.
                boolean interrupted = false;
                try {
                    long remaining = TimeUnit.SECONDS.toNanos(2L);
                    final long deadline = System.nanoTime() + remaining;
                    while (true) {
                        try {
                            // The wait ends when the latch reaches zero or the remaining time runs
                            // out, whichever comes first.
                            countDownLatch.await(remaining, TimeUnit.NANOSECONDS);
                            break;
                        }
                        catch (final InterruptedException ex2) {
                            // After an interrupt the wait resumes with only the time left:
                            // interrupted 500 ms in, it waits about 1.5 s more; past the deadline,
                            // remaining is not positive and await returns at once.
                            remaining = deadline - System.nanoTime();
                            interrupted = true;
                        }
                    }
                }
                finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            this.taskSource.trySetResult(this.report);
        }
    }
}
