/*
 * Computes a value on first request by running the initializer once, using double-checked locking
 * so that later reads skip the lock.
 */
package util.result;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import util.lazy.UninitializedValue;

public final class Lazy<T> implements Serializable {
    /**
     * Holds UninitializedValue.INSTANCE until computed; volatile so a value written under the lock
     * is seen by the unlocked fast-path read.
     */
    public volatile Object value;
    public Function0 initializer;
    public final Object lock;

    public String toString() {
        // Does not trigger computation: an unset value prints a fixed message instead.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public Lazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public Object getValue() {
        Object obj;
        Object current = this.value;
        Object uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            obj = this.value;
            // Re-checked under the lock so that two threads which both missed the fast path run
            // the initializer only once.
            if (obj == uninitialized) {
                Function0 function = this.initializer;
                Intrinsics.checkNotNull(function);
                obj = function.invoke();
                this.value = obj;
                // Dropping the initializer after use releases whatever it captured.
                this.initializer = null;
            }
        }
        return obj;
    }
}
