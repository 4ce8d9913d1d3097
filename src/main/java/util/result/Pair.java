/*
 * Immutable two-value tuple with value-based equality, hashing and a "(first, second)" string
 * form.
 */
package util.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Both sides use null-safe equality, so pairs holding nulls can still be equal.
        return Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second);
    }

    public final int hashCode() {
        A first = this.first;
        int i = 0;
        // A null side counts as 0: first hashing to 2 and second to 3 gives 2 * 31 + 3 = 65, and
        // (null, 3) gives 3.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        if (second != null) {
            i = second.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
