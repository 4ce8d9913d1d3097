// Compile-only: androidx.privacysandbox.ads.adservices.measurement.MeasurementManager.
package attribution;

/**
 * Declares no members, so an instance carries no state.
 */
public class MeasurementService {
}
