// Compile-only: the datastore DataMigrationInitializer block (migrations, clean-ups).
package androidx.datastore.core;

import java.util.List;

public class RunMigrationsTransform {
    public RunMigrationsTransform(List migrations, List cleanUps, Object continuation) {
    }
}
