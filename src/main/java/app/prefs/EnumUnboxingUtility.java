// Compile-only: enum ordinal helper (the ordinal of a value case).
package app.prefs;

public final class EnumUnboxingUtility {
    public static int ordinal(int valueCase) {
        throw new UnsupportedOperationException();
    }
}
