// Compile-only: androidx.datastore.preferences.core.MutablePreferences.
package app.prefs2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MutablePreferences extends PreferencesHolder {
    public Map preferencesMap;
    public Map map;
    public AtomicBoolean frozen;

    public MutablePreferences(Map preferencesMap, boolean startFrozen) {
    }

    public void put(PreferenceKey key, Object value) {
        throw new UnsupportedOperationException();
    }

    public void checkNotFrozen() {
        throw new UnsupportedOperationException();
    }
}
