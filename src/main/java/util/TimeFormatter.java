// Compile-only: com.bumptech.glide.util.Preconditions.checkNotNull under its shrunk name (handed on to it).
package util;

import com.bumptech.glide.util.Preconditions;

public final class TimeFormatter {
    public static <T> T d(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
