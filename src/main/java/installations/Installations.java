// Compile-only: com.google.firebase.installations.FirebaseInstallations (internals).
package installations;

import java.util.concurrent.Executor;

import app.installation.PersistedInstallationEntry;
import com.google.firebase.FirebaseApp;

/**
 * Keeps the app, a Store and an Executor in public fields. Subclasses define createId, which makes
 * an id from an entry, and onEntryReady, which receives an entry.
 */
public abstract class Installations {
    /**
     * Static, so one object is shared by every instance and subclass.
     */
    public static Object lock;

    public FirebaseApp app;
    public Store store;
    public Executor executor;

    public abstract String createId(PersistedInstallationEntry entry);

    public abstract void onEntryReady(PersistedInstallationEntry entry);

    // Compile-only: com.google.firebase.installations.local.PersistedInstallation (read, write).
    public abstract static class Store {
        public abstract PersistedInstallationEntry read();

        public abstract void write(PersistedInstallationEntry entry);
    }
}
