package home;

import common.MediaScanner;
import app.config2.ConfigType;
import util.result.f_2;

public final class HomeConstants extends MediaScanner {

    public static final f_2 lazyValue;

    static {    
        ConfigType initializer = ConfigType.TYPE_21;
        // Created once, when the class is first loaded.
        lazyValue = new f_2(initializer);
    } 
}
