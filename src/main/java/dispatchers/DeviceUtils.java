// Compile-only: androidx.privacysandbox.ads.adservices.measurement.MeasurementManager (field type).
package dispatchers;

public class DeviceUtils {
}
