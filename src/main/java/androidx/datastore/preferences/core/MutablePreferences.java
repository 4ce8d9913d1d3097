// Compile-only: androidx.datastore.preferences.core.MutablePreferences.
package androidx.datastore.preferences.core;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * checkNotFrozen and set both throw UnsupportedOperationException when run, so only their
 * signatures are used.
 */
public class MutablePreferences extends Preferences {
    /**
     * A raw Map, so its keys and values are unchecked at compile time.
     */
    public Map preferencesMap;
    public AtomicBoolean frozen;

    public MutablePreferences(boolean startFrozen) {
    }

    public MutablePreferences(Map preferencesMap, boolean startFrozen) {
    }

    public void checkNotFrozen() {
        throw new UnsupportedOperationException();
    }

    public void set(PreferencesKey key, Object value) {
        throw new UnsupportedOperationException();
    }
}
