/*
 * Holds a single Lazy built from SingletonInitializer.HOME_CONSTANTS when the class is first
 * initialised, shared through the static lazyValue field.
 */
package home;

import storage.AppPreferences;
import di.SingletonInitializer;
import util.result.Lazy;

public final class HomeConstants extends AppPreferences {

    public static final Lazy lazyValue;

    static {    
        SingletonInitializer initializer = SingletonInitializer.HOME_CONSTANTS;
        lazyValue = new Lazy(initializer);
    } 
}
