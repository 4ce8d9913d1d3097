// Compile-only: com.google.firebase.sessions.api.SessionSubscriber.
package u7;

public interface Subscriber {
}
