package app.defaults;

import app.config2.ConfigType;

import storage.AppPreferences;

import util.result.Lazy;

public final class DefaultsHolder extends AppPreferences {
    public static final Lazy defaultTransformer;
    
    static {
        // Built once during class initialization and shared by every caller.
        defaultTransformer = new Lazy(ConfigType.TYPE_22);
    }
}
