// Compile-only: androidx.datastore.preferences.core.Preferences.Key (a = name).
package x0;

public class e_2 {
    public String a;

    public e_2(String name) {
    }
}
