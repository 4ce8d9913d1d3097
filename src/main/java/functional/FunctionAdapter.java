package functional;

import kotlin.jvm.functions.Function1;

import u0.b_2;

/**
 * Adapts the wrapped function to b_2 by passing each argument straight to its invoke.
 */
public final class FunctionAdapter implements b_2 {

    public final Function1 function;

    public FunctionAdapter(w0.a_2 function) {
        this.function = function;
    }

    @Override
    public final Object b(u0.a_2 obj) {
        return function.invoke(obj);
    }
}
