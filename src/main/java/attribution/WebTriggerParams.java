// Compile-only: androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest.
package attribution;

/**
 * Declares no members, so an instance carries no state.
 */
public class WebTriggerParams {
}
