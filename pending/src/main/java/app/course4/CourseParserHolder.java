package app.course4;

import jsonutil.MediaScanner;
import storage.TreeStorage;

/**
 * Holds one static courseParser$delegate, built from TreeStorage.CourseParserHolderFactory when
 * the class initializes.
 */
public final class CourseParserHolder extends MediaScanner {
    public static final rc.f_2 courseParser$delegate = new rc.f_2(TreeStorage.CourseParserHolderFactory);
}
