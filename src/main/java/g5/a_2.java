// Compile-only: com.google.android.gms.common.internal.Preconditions (l = checkNotNull; handed on to it).
package g5;

import com.google.android.gms.common.internal.Preconditions;

public final class a_2 {
    public static <T> T l(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
