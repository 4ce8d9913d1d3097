package app.course2;

import storage.AppPreferences;
import app.config2.ConfigType;
import util.result.Lazy;

public final class CourseStore extends AppPreferences {
    /**
     * One shared instance built from ConfigType.TYPE_15 when the class is initialised.
     */
    public static final Lazy repository = new Lazy(ConfigType.TYPE_15);
}
