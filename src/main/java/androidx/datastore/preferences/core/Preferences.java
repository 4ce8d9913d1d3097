// Compile-only: androidx.datastore.preferences.core.Preferences.
package androidx.datastore.preferences.core;

/**
 * An empty abstract base, extended by MutablePreferences.
 */
public abstract class Preferences {
}
