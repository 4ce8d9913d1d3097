// Compile-only: datastore PreferencesProto.StringSet (m = newBuilder, j = addAllStrings, l = getStringsList).
package w0;

import androidx.datastore.preferences.protobuf.a0_2;

import java.util.List;
import java.util.Set;

public abstract class h_2 {
    public static a0_2 m() {
        throw new UnsupportedOperationException();
    }

    public static void j(h_2 stringSet, Set values) {
        throw new UnsupportedOperationException();
    }

    public abstract List l();
}
