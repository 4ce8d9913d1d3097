// Compile-only: the Kotlin WhenMappings of datastore's PreferencesSerializer (a = value-case switch map).
package app.prefs2;

public final class i_2 {
    public static int[] a;
}
