// Compile-only: Play services measurement flags (zzak, zzac); play-services-measurement is not on the class path.
package com.google.android.gms.internal.measurement;

public final class zzng {
    public static Object zzak() {
        throw new UnsupportedOperationException();
    }

    public static long zzac() {
        throw new UnsupportedOperationException();
    }
}
