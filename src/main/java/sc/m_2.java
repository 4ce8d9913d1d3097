// Compile-only: kotlin.collections.EmptyList (a = INSTANCE).
package sc;

import java.util.List;

public final class m_2 {
    public static List a;
}
