package functional;

import kotlin.jvm.functions.Function1;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

/**
 * Adapts the wrapped function to CorruptionHandler by passing each argument straight to its invoke.
 */
public final class FunctionAdapter implements CorruptionHandler {

    public final Function1 function;

    public FunctionAdapter(w0.a_2 function) {
        this.function = function;
    }

    @Override
    public final Object handleCorruption(CorruptionException obj) {
        return function.invoke(obj);
    }
}
