// Compile-only: Crashlytics OnDemandCounter (guessed).
package logging;

public class ReportLogger {
}
