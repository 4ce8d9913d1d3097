// Shrunk, merged class: the header include's view binding (layout view_header), plus, compile-only,
// the installation entry builder (com.google.firebase.installations.local.PersistedInstallationEntry
// .Builder) and the component container (com.google.firebase.components.ComponentContainer) that
// unreached Firebase copies use.
package androidx.appcompat.widget;

import android.view.View;

import app.installation.PersistedInstallationEntry;

import com.sylafen.mypo.R;

import persisted.RegistrationStatus;

import viewbinding.RequiredViews;

public final class l4_2 {
    public final View root;

    /** Installation id. */
    public String a;
    /** Token lifetime in seconds. */
    public long e;
    /** Token creation time in epoch seconds. */
    public long f;
    private RegistrationStatus registrationStatus;
    private String authToken;
    private String refreshToken;
    private String fisError;

    private l4_2(View root) {
        this.root = root;
    }

    public l4_2() {
        this.root = null;
    }

    public l4_2(PersistedInstallationEntry entry) {
        this.root = null;
        this.a = entry.installationId;
        this.registrationStatus = entry.registrationStatus;
        this.authToken = entry.authToken;
        this.refreshToken = entry.refreshToken;
        this.e = entry.expiresInSecs;
        this.f = entry.creationEpochSecs;
        this.fisError = entry.fisError;
    }

    /** Header binding. */
    public static l4_2 g(View rootView) {
        RequiredViews.get(rootView, R.id.btnHeaderBack);
        RequiredViews.get(rootView, R.id.btnHeaderCenter);
        RequiredViews.get(rootView, R.id.btnHeaderEnd);
        RequiredViews.get(rootView, R.id.btnHeaderEndSecondary);
        RequiredViews.get(rootView, R.id.btnHeaderStart);
        RequiredViews.get(rootView, R.id.lblHeader);
        return new l4_2(rootView);
    }

    public void m(RegistrationStatus registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public PersistedInstallationEntry h() {
        return new PersistedInstallationEntry(a, registrationStatus, authToken, refreshToken, e, f, fisError);
    }

    /** Component lookup; no component container exists in this app. */
    public Object a(Class<?> type) {
        throw new UnsupportedOperationException("No component container: " + type.getName());
    }
}
