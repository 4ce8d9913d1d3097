// Compile-only: androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest.
package attribution;

/**
 * Declares no members, so an instance carries no state.
 */
public class WebSourceParams {
}
