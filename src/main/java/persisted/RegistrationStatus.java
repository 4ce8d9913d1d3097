// Compile-only: com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus (the values used).
package persisted;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED
}
