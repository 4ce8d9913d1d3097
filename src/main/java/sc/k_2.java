// Compile-only: kotlin.collections.CollectionsKt (x0 = toSet, n0 = filterNotNull; guessed).
package sc;

import java.util.List;
import java.util.Set;

public final class k_2 {
    public static Set x0(List list) {
        throw new UnsupportedOperationException();
    }

    public static List n0(Iterable iterable) {
        throw new UnsupportedOperationException();
    }
}
