// Compile-only: kotlin.coroutines.jvm.internal.SuspendLambda.
package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda implements Continuation<Object> {
    /**
     * Neither the arity nor the completion argument is kept in a field.
     */
    public SuspendLambda(int arity, Continuation completion) {
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invoke(Object first, Object second);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        // getContext and resumeWith both throw UnsupportedOperationException, so resuming an
        // instance that keeps these bodies ends in that exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
