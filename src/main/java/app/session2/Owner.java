// Compile-only: the firebase-sessions suspend function whose state ContinuationState keeps.
package app.session2;

public interface Owner {
    Object resume(ContinuationState state);
}
