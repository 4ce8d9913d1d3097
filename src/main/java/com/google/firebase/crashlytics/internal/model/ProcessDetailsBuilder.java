// Compile-only: Crashlytics CrashlyticsReport.Session.Event.Application.ProcessDetails.Builder (AutoValue).
package com.google.firebase.crashlytics.internal.model;

public class ProcessDetailsBuilder {
    /**
     * Public fields with no checks: any string, including null, and any int can be stored.
     */
    public String processName;
    public boolean defaultProcess;
    public int pid;
    public int importance;

    /**
     * Assigns no field, so a new builder holds null, false, 0 and 0.
     */
    public ProcessDetailsBuilder(int kind) {
    }

    public com.google.firebase.crashlytics.internal.model.ProcessDetails build() {
        throw new UnsupportedOperationException();
    }
}
