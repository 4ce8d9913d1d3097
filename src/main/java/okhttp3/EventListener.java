// Compile-only: okhttp3.EventListener.
package okhttp3;

public class EventListener {
    // Compile-only: okhttp3.EventListener.Factory, as far as RealCall reads it.
    public static class Factory {
        public EventListener listener;
    }
}
