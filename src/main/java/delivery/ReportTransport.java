// Compile-only: com.google.android.datatransport.Transport (schedule).
package delivery;

import transport.CompletionCallback;
import transport.TransportEvent;

public interface ReportTransport {
    /**
     * Returns void, so the caller learns how scheduling went through the CompletionCallback it
     * passes.
     */
    void schedule(TransportEvent event, CompletionCallback callback);
}
