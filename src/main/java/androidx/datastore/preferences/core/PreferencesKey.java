// Compile-only: androidx.datastore.preferences.core.Preferences.Key.
package androidx.datastore.preferences.core;

public class PreferencesKey {
    /**
     * Public and mutable, so any caller can change the key's name.
     */
    public String name;

    public PreferencesKey(String name) {
    }
}
