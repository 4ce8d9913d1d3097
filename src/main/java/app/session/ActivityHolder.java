/*
 * Holds one ActivityApi instance, created once when this class initializes.
 */
package app.session;

public abstract class ActivityHolder {
    public static final ActivityApi activity = new ActivityApi();
}
