// Compile-only: androidx.privacysandbox.ads.adservices.measurement.DeletionRequest.
package attribution;

/**
 * Declares no members, so an instance carries no state.
 */
public class DeletionParams {
}
