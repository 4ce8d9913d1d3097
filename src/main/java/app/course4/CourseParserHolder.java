package app.course4;

import app.config2.ConfigType;
import storage.AppPreferences;
import util.result.Lazy;

/**
 * Holds one static courseParser$delegate, built from ConfigType.TYPE_18 when
 * the class initializes.
 */
public final class CourseParserHolder extends AppPreferences {
    public static final Lazy courseParser$delegate = new Lazy(ConfigType.TYPE_18);
}
