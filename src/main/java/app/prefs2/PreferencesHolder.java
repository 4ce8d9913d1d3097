// Compile-only: androidx.datastore.preferences.core.Preferences.
package app.prefs2;

public abstract class PreferencesHolder {
}
