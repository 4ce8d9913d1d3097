/*
 * Resumes a suspended PreferenceStore.write call. It stores the resumed value, sets the sign bit
 * of label to mark re-entry, and calls write again with null for the first two arguments and
 * itself as continuation.
 */
package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PreferenceWriteContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final PreferenceStore store;

    public PreferenceWriteContinuation(PreferenceStore preferenceStore, Continuation continuation) {
        super(continuation);
        this.store = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.write(null, null, this);
    }
}
