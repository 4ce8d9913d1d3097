package app.course2;

import app.common.MediaScanner;
import app.config2.ConfigType;
import util.result.f_2;

public final class CourseStore extends MediaScanner {
    /**
     * One shared instance built from ConfigType.TYPE_15 when the class is initialised.
     */
    public static final f_2 repository = new f_2(ConfigType.TYPE_15);
}
