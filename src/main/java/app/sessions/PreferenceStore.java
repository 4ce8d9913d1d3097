// Compile-only: firebase-sessions SettingsCache (write, save).
package app.sessions;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

public abstract class PreferenceStore {
    public abstract Object write(Object key, Object value, Continuation continuation);

    /**
     * Always throws UnsupportedOperationException, so any call to save fails at once and touches
     * neither argument.
     */
    public static void save(PreferenceStore store, MutablePreferences preferences) {
        throw new UnsupportedOperationException();
    }
}
