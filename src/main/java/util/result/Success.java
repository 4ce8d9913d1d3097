package util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Success implements Serializable {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Success) && Intrinsics.areEqual(this.value, ((Success) obj).value);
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
        // A wrapped Failure prints as the Failure itself, not inside Success(...).
        if (!(value instanceof Failure)) {
            return "Success(" + value + ')';
        }
        return value.toString();
    }

    /**
     * Returns the exception only when obj is a Failure; any other value, including a Success or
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
