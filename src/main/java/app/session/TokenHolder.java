/*
 * Holds one AuthTokens instance, created once when this class initializes.
 */
package app.session;

public abstract class TokenHolder {
    public static final AuthTokens auth = new AuthTokens();
}
