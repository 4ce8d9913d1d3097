// Merged helper: opening a course card or My courses, and the Firebase RecaptchaCallWrapper member
// its copied callback calls (compile-only).
package navigation;


public class CourseNavigation {
    /** A course card opens the course's screen, without autoplay. */
    public static void openCoursePack(app.course.layout.ToolbarListener screen, app.course.Course course) {
        ((app.course.layout.BaseActivity) screen).openCoursePack(course, false, false, false);
    }

    /** The profile's My courses button opens the My courses tab. */
    public static void openMyCourses(app.course.layout.BaseActivity screen) {
        Navigator.openMyCourses(screen);
    }

    /** Compile-only: RecaptchaCallWrapper continuation with the token (library code, never reached). */
    public Object k0(String token) {
        throw new UnsupportedOperationException();
    }
}
