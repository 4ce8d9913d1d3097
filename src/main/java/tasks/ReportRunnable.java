// Compile-only: Crashlytics runnable that flushes the report queue and counts the latch down.
package tasks;

import java.util.concurrent.CountDownLatch;

public class ReportRunnable implements Runnable {
    public ReportRunnable(int kind, crash.report.ReportSender sender, CountDownLatch latch) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
