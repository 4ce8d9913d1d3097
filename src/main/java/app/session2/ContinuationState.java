/*
 * Keeps the locals of a suspended call made by Owner so the call can pick up where it stopped. The
 * iterator, maps, mutex, item and current step are stored here between suspensions. When the
 * coroutine machinery calls invokeSuspend, the result is saved and control goes back to
 * Owner.resume with this same object.
 */
package app.session2;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Iterator iterator;
    public Map dependencies;
    public Map results;
    public Mutex mutex;
    public Object item;
    public Object result;
    public final Owner owner;
    public int stateBits;
    public Step current;

    public ContinuationState(Owner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of stateBits keep their value.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
