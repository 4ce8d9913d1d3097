/*
 * Pairs a coroutine Mutex with an optional SessionSubscriber, and compares and hashes the two
 * fields as one value.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import com.google.firebase.sessions.api.SessionSubscriber;

public final class Dependency {
    public final Mutex mutex;
    /**
     * Left null by the constructor and assigned later; a null subscriber adds 0 to the hash.
     */
    public SessionSubscriber subscriber;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dependency)) return false;
        Dependency dependency = (Dependency) other;
        // Intrinsics.areEqual accepts null on either side, so two instances that both have no
        // subscriber compare equal if their mutexes do.
        if (!Intrinsics.areEqual(this.mutex, dependency.mutex)) return false;
        if (!Intrinsics.areEqual(this.subscriber, dependency.subscriber)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For a mutex hash of 7 and no subscriber the result is 7 * 31 + 0 = 217. Reassigning
        // subscriber changes this value.
        int result = this.mutex.hashCode() * 31;
        SessionSubscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
