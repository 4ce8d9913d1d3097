// Compile-only: kotlin.collections collectionSizeOrDefault(10) (guessed).
package app.prefs;

public final class CollectionSizes {
    /**
     * Always throws UnsupportedOperationException, whatever iterable it is given.
     */
    public static int collectionSizeOrDefault(Iterable iterable) {
        throw new UnsupportedOperationException();
    }
}
