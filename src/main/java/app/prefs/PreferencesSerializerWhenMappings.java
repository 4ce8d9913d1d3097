// Compile-only: the Kotlin WhenMappings of datastore's PreferencesSerializer.
package app.prefs;

public final class PreferencesSerializerWhenMappings {
    public static int[] enumSwitchMapping;
}
