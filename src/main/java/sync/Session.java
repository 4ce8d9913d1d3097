// Compile-only: a firebase-sessions internal held across suspension.
package sync;

public class Session {
}
