// Compile-only: merged ThreadLocal (kind 7 = the java.util.Random of kotlin FallbackThreadLocalRandom).
package app.random;

public class KindThreadLocal extends ThreadLocal {
    public KindThreadLocal(int kind) {
    }
}
