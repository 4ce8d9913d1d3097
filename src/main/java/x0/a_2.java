// Compile-only: androidx.datastore.preferences.core.MutablePreferences (a = preferencesMap, b = checkNotFrozen,
// c = set).
package x0;

import java.util.Map;

public class a_2 extends g_2 {
    public Map a;

    public a_2(boolean startFrozen) {
    }

    public a_2(Map preferencesMap, boolean startFrozen) {
    }

    public void b() {
        throw new UnsupportedOperationException();
    }

    public void c(e_2 key, Object value) {
        throw new UnsupportedOperationException();
    }
}
