// Compile-only: firebase-sessions RemoteSettingsFetcher (fetch).
package app.sessions;

import kotlin.coroutines.Continuation;

public interface SessionConfigFetcher {
    Object fetch(Continuation continuation);
}
