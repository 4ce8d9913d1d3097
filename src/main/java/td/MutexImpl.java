// Compile-only: kotlinx.coroutines.sync.MutexImpl.
package td;

import kotlinx.coroutines.sync.Mutex;

public abstract class MutexImpl implements Mutex {
}
