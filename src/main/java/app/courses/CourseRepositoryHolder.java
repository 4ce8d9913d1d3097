/*
 * Holds one shared CourseRepository, created when this class is first initialized.
 */
package app.courses;

public abstract class CourseRepositoryHolder {
   public static final CourseRepository repository = new CourseRepository();
}
