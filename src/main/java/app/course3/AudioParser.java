package app.course3;

import app.config2.ConfigType;
import storage.AppPreferences;
import util.result.Lazy;

public final class AudioParser extends AppPreferences {
    /**
     * Lazy value for ConfigType.TYPE_16, created on the first getValue.
     */
    public static final Lazy audioLazy = new Lazy(ConfigType.TYPE_16);
}
