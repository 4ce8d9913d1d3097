// Compile-only: datastore PreferencesProto.PreferenceMap (m = parseFrom, l = newBuilder, k = getPreferencesMap,
// j = the mutable map, a = getSerializedSize, c = writeTo).
package w0;

import androidx.datastore.preferences.protobuf.a0_2;
import androidx.datastore.preferences.protobuf.p_2;

import java.io.InputStream;
import java.util.Map;

public abstract class f_2 {
    public static f_2 m(InputStream input) {
        throw new UnsupportedOperationException();
    }

    public static a0_2 l() {
        throw new UnsupportedOperationException();
    }

    public static Map<String, j_2> j(f_2 map) {
        throw new UnsupportedOperationException();
    }

    public abstract Map<String, j_2> k();

    public abstract int a();

    public abstract void c(p_2 output);
}
