package util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value);
    }

    public int hashCode() {
        Object value = this.value;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    public String toString() {
        Object value = this.value;
        // A wrapped Failure prints as the Failure itself, not inside Result(...).
        if (!(value instanceof Failure)) {
            return "Result(" + value + ')';
        }
        return value.toString();
    }

    /**
     * Returns the exception only when obj is a Failure; any other value, including a Result or
     * null, gives null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        Throwable th;
        if (obj instanceof Failure) {
            th = ((Failure) obj).exception;
        } else {
            th = null;
        }
        return th;
    }
}
