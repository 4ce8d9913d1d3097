// Compile-only: Crashlytics CrashlyticsReport.Session.Event.Application.ProcessDetails.
package w7;

public class t0_2 {
}
