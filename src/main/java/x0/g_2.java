// Compile-only: androidx.datastore.preferences.core.Preferences.
package x0;

public abstract class g_2 {
}
