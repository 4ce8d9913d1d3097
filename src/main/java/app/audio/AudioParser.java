package app.audio;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.result.Lazy;

public final class AudioParser extends AppPreferences {
    /**
     * Lazy value for SingletonInitializer.AUDIO_PARSER, created on the first getValue.
     */
    public static final Lazy instance = new Lazy(SingletonInitializer.AUDIO_PARSER);
}
