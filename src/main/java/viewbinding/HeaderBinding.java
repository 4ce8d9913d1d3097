// Merged class: the header include's view binding (layout view_header), plus, compile-only,
// the installation entry builder (com.google.firebase.installations.local.PersistedInstallationEntry
// .Builder) and the component container (com.google.firebase.components.ComponentContainer) that
// unreached Firebase copies use.
package viewbinding;

import android.view.View;

import app.installation.PersistedInstallationEntry;

import com.sylafen.mypo.R;

import persisted.RegistrationStatus;


public final class HeaderBinding {
    public final View root;

    /** Installation id. */
    public String installationId;
    /** Token lifetime in seconds. */
    public long expiresInSecs;
    /** Token creation time in epoch seconds. */
    public long tokenCreationEpochInSecs;
    private RegistrationStatus registrationStatus;
    private String authToken;
    private String refreshToken;
    private String fisError;

    private HeaderBinding(View root) {
        this.root = root;
    }

    public HeaderBinding() {
        this.root = null;
    }

    public HeaderBinding(PersistedInstallationEntry entry) {
        this.root = null;
        this.installationId = entry.installationId;
        this.registrationStatus = entry.registrationStatus;
        this.authToken = entry.authToken;
        this.refreshToken = entry.refreshToken;
        this.expiresInSecs = entry.expiresInSecs;
        this.tokenCreationEpochInSecs = entry.tokenCreationEpochInSecs;
        this.fisError = entry.fisError;
    }

    /** Header binding. */
    public static HeaderBinding bind(View rootView) {
        RequiredViews.get(rootView, R.id.btnHeaderBack);
        RequiredViews.get(rootView, R.id.btnHeaderCenter);
        RequiredViews.get(rootView, R.id.btnHeaderEnd);
        RequiredViews.get(rootView, R.id.btnHeaderEndSecondary);
        RequiredViews.get(rootView, R.id.btnHeaderStart);
        RequiredViews.get(rootView, R.id.lblHeader);
        return new HeaderBinding(rootView);
    }

    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public PersistedInstallationEntry build() {
        return new PersistedInstallationEntry(installationId, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
    }

    /** Component lookup; no component container exists in this app. */
    public Object get(Class<?> type) {
        throw new UnsupportedOperationException("No component container: " + type.getName());
    }
}
