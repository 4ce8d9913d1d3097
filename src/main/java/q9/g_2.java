// Compile-only: an obfuscated library singleton with a supplier (a = supplier, a() = get).
package q9;

public class g_2 {
    public static g_2 a;

    public Object a() {
        throw new UnsupportedOperationException();
    }
}
