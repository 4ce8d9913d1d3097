/*
 * Holds one CourseStore, created when this holder class is initialised and shared through a static
 * field.
 */
package app.course2;

public abstract class CourseStoreHolder {
    public static final CourseStore store = new CourseStore();
}
