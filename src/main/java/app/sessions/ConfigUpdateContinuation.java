/*
 * Resumes a suspended ConfigUpdateOwner.update call. The resumed value is stored in value, the
 * sign bit of label is set to mark the re-entry, and update is called again with this object as
 * its continuation.
 */
package app.sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfigUpdateContinuation extends ContinuationImpl {
    public ConfigUpdateOwner savedOwner;
    public Object value;
    public int label;
    public final ConfigUpdateOwner owner;

    public ConfigUpdateContinuation(ConfigUpdateOwner configUpdateOwner, Continuation continuation) {
        super(continuation);
        this.owner = configUpdateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(this);
    }
}
