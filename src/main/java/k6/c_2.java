// Shrunk, merged helper: Kotlin collection builders (arrayListOf, listOf), opening a course card
// or My courses, and the Firebase RecaptchaCallWrapper member its copied callback calls (compile-only).
package k6;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class c_2 {
    @SafeVarargs
    public static <T> ArrayList<T> d(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> List<T> J(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> K(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A course card opens the course's screen, without autoplay. */
    public static void M(app.course.layout.ToolbarListener screen, app.course4.Course course) {
        ((app.course.layout.BaseActivity) screen).openCoursePack(course, false, false, false);
    }

    /** The profile's My courses button opens the My courses tab. */
    public static void goBack(app.course.layout.BaseActivity screen) {
        navigation.Navigator.navigateTo(screen);
    }

    /** Compile-only: RecaptchaCallWrapper continuation with the token (library code, never reached). */
    public Object k0(String token) {
        throw new UnsupportedOperationException();
    }
}
