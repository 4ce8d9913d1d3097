// Compile-only: kotlinx.coroutines CoroutineScope(context) and async(block).
package scopes;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static entry points only; neither method returns normally.
 */
public final class CoroutineScopes {
    public static CoroutineScope create(CoroutineDispatcher dispatcher) {
        // Always throws UnsupportedOperationException; no scope is built for the dispatcher.
        throw new UnsupportedOperationException();
    }

    public static Object launchAsync(CoroutineScope scope, Object block) {
        // Also throws, so block never starts and no result comes back.
        throw new UnsupportedOperationException();
    }
}
