// Compile-only: Crashlytics CrashlyticsReport.Session.Event.Application.ProcessDetails.
package com.google.firebase.crashlytics.internal.model;

/**
 * A type with no members; ProcessDetailsBuilder.build declares it as its result.
 */
public class ProcessDetails {
}
