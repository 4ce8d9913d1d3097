// Compile-only: androidx.datastore.preferences.core.Preferences.Key.
package app.prefs2;

public class PreferenceKey {
}
