// Compile-only: datastore PreferencesProto.Value (y = value case, q/t/s/u/v/w/x = the typed getters,
// z = newBuilder, n/o/l/p/i/j/k = the typed setters).
package w0;

import androidx.datastore.preferences.protobuf.a0_2;

public abstract class j_2 {
    public abstract int y();

    public abstract boolean q();

    public abstract float t();

    public abstract double s();

    public abstract int u();

    public abstract long v();

    public abstract String w();

    public abstract h_2 x();

    public static a0_2 z() {
        throw new UnsupportedOperationException();
    }

    public static void n(j_2 value, boolean v) {
        throw new UnsupportedOperationException();
    }

    public static void o(j_2 value, float v) {
        throw new UnsupportedOperationException();
    }

    public static void l(j_2 value, double v) {
        throw new UnsupportedOperationException();
    }

    public static void p(j_2 value, int v) {
        throw new UnsupportedOperationException();
    }

    public static void i(j_2 value, long v) {
        throw new UnsupportedOperationException();
    }

    public static void j(j_2 value, String v) {
        throw new UnsupportedOperationException();
    }

    public static void k(j_2 value, a0_2 stringSet) {
        throw new UnsupportedOperationException();
    }
}
