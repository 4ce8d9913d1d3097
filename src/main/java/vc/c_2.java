// Compile-only: kotlin.coroutines.jvm.internal.ContinuationImpl.
package vc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class c_2 implements Continuation<Object> {
    public c_2(Continuation completion) {
    }

    public abstract Object invokeSuspend(Object result) throws Throwable;

    @Override
    public CoroutineContext getContext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
