// Compile-only: enum ordinal helper (c = ordinal of a value case; obfuscated).
package r;

public final class h_2 {
    public static int c(int valueCase) {
        throw new UnsupportedOperationException();
    }
}
