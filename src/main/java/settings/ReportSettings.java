// Compile-only: Crashlytics on-demand report settings (capacity, intervalSeconds, decayRate).
package settings;

public class ReportSettings {
    public double capacity;
    public long intervalSeconds;
    public double decayRate;
}
