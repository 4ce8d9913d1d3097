// Compile-only: the Crashlytics executor holder.
package reports;

import java.util.concurrent.ExecutorService;

public final class ReportExecutors {
    public static ExecutorService executor;
}
