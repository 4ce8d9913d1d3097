// Compile-only: com.google.android.datatransport.Event.
package transport;

/**
 * Keeps nothing: the constructor discards both the payload and the priority it receives.
 */
public class TransportEvent {
    public TransportEvent(Object payload, ReportPriority priority) {
    }
}
