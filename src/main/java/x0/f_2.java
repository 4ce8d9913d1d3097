// Compile-only: androidx.datastore.preferences.core.Preferences.Pair.
package x0;

public class f_2 {
}
