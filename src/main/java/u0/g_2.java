// Compile-only: the datastore DataMigrationInitializer block (migrations, clean-ups).
package u0;

import java.util.List;

public class g_2 {
    public g_2(List migrations, List cleanUps, Object continuation) {
    }
}
