// Compile-only: Crashlytics settings, the on-demand report fields.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
    public double onDemandUploadRatePerMinute;
    public long onDemandBackoffStepDurationSeconds;
    public double onDemandBackoffBase;
}
