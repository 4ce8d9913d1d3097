// Compile-only: kotlin.collections collectionSizeOrDefault(10) (guessed).
package kd;

public final class e_2 {
    public static int l0(Iterable iterable) {
        throw new UnsupportedOperationException();
    }
}
