// Compile-only: com.google.android.datatransport.TransportScheduleCallback (onComplete = onSchedule).
package transport;

public interface CompletionCallback {
    void onComplete(Exception error);
}
