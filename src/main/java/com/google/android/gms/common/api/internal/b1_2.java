// Compile-only: merged ThreadLocal (kind 7 = the java.util.Random of kotlin FallbackThreadLocalRandom).
package com.google.android.gms.common.api.internal;

public class b1_2 extends ThreadLocal {
    public b1_2(int kind) {
    }
}
