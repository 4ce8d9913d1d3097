package app.course3;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.result.Lazy;

public final class AudioParser extends AppPreferences {
    /**
     * Lazy value for SingletonInitializer.AUDIO_PARSER, created on the first getValue.
     */
    public static final Lazy audioLazy = new Lazy(SingletonInitializer.AUDIO_PARSER);
}
