package app.course4;

import di.SingletonInitializer;
import storage.AppPreferences;
import util.result.Lazy;

/**
 * Holds one static courseParser$delegate, built from SingletonInitializer.COURSE_PARSER_HOLDER when
 * the class initializes.
 */
public final class CourseParserHolder extends AppPreferences {
    public static final Lazy courseParser$delegate = new Lazy(SingletonInitializer.COURSE_PARSER_HOLDER);
}
