/*
 * Holds a static Lazy built from SingletonInitializer.DEFAULTS_HOLDER when the class initializes.
 */
package app.defaults;

import di.SingletonInitializer;

import storage.AppPreferences;

import util.result.Lazy;

public final class DefaultsHolder extends AppPreferences {
    public static final Lazy instance;
    
    static {
        instance = new Lazy(SingletonInitializer.DEFAULTS_HOLDER);
    }
}
