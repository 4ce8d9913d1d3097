// Compile-only: androidx.datastore.preferences.core.Preferences.Pair.
package androidx.datastore.preferences.core;

/**
 * Has no members and is used only as a type.
 */
public class PreferencesPair {
}
