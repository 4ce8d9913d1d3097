package app.defaults;

import app.config2.ConfigType;

import media.MediaScanner;

import util.result.LazyValue;

public final class DefaultsHolder extends MediaScanner {
    public static final LazyValue defaultTransformer;
    
    static {
        // Built once during class initialization and shared by every caller.
        defaultTransformer = new LazyValue(ConfigType.TYPE_22);
    }
}
