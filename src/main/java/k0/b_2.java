// Compile-only: androidx.core.util.ObjectsCompat (a = equals; handed on to it).
package k0;

import androidx.core.util.ObjectsCompat;

public final class b_2 {
    public static boolean a(Object first, Object second) {
        return ObjectsCompat.equals(first, second);
    }
}
