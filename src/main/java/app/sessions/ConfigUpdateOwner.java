// Compile-only: the firebase-sessions settings object whose update suspends.
package app.sessions;

import kotlin.coroutines.Continuation;

public interface ConfigUpdateOwner {
    Object update(Continuation continuation);
}
