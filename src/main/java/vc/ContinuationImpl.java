// Compile-only: kotlin.coroutines.jvm.internal.ContinuationImpl.
package vc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl implements Continuation<Object> {
    public ContinuationImpl(Continuation completion) {
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
