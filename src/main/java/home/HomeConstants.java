package home;

import storage.AppPreferences;
import app.config2.ConfigType;
import util.result.Lazy;

public final class HomeConstants extends AppPreferences {

    public static final Lazy lazyValue;

    static {    
        ConfigType initializer = ConfigType.TYPE_21;
        // Created once, when the class is first loaded.
        lazyValue = new Lazy(initializer);
    } 
}
