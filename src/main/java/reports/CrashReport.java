// Compile-only: Crashlytics CrashlyticsReportWithSessionId (reportId = sessionId, payload = report).
package reports;

public class CrashReport {
    public String reportId;
    public Object payload;
}
