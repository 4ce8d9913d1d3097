/*
 * Holds one CourseUtils created eagerly in a static field at class load.
 */
package app.course;

public abstract class CourseUtilsHolder {
    public static final CourseUtils utils = new CourseUtils();
}
