// Compile-only: com.google.firebase.installations.FirebaseInstallations (internals).
package installations;

import android.content.Context;

import java.util.concurrent.Executor;

import app.installation.PersistedInstallationEntry;

public abstract class Installations {
    public static Object lock;

    public App app;
    public Store store;
    public Executor executor;

    public abstract String createId(PersistedInstallationEntry entry);

    public abstract void onEntryReady(PersistedInstallationEntry entry);

    // Compile-only: com.google.firebase.FirebaseApp (checkNotDeleted, applicationContext).
    public abstract static class App {
        public Context context;

        public abstract void checkNotDeleted();
    }

    // Compile-only: com.google.firebase.installations.local.PersistedInstallation (read, write).
    public abstract static class Store {
        public abstract PersistedInstallationEntry read();

        public abstract void write(PersistedInstallationEntry entry);
    }
}
