package app.course;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.result.Lazy;

/**
 * Holds one static instance, built from SingletonInitializer.COURSE_LISTS_PARSER when
 * the class initializes.
 */
public final class CourseListsParser extends AppPreferences {
    public static final Lazy instance = new Lazy(SingletonInitializer.COURSE_LISTS_PARSER);
}
