/*
 * Holds one SessionManager instance, created once when this class initializes.
 */
package app.session;

public final class SessionHolder {
    public static final SessionManager manager = new SessionManager();
}
