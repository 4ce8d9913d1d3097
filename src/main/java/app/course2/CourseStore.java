package app.course2;

import storage.AppPreferences;
import di.SingletonInitializer;
import util.result.Lazy;

public final class CourseStore extends AppPreferences {
    /**
     * One shared instance built from SingletonInitializer.COURSE_STORE when the class is initialised.
     */
    public static final Lazy instance = new Lazy(SingletonInitializer.COURSE_STORE);
}
