/*
 * Static helper that starts MyCoursesView from a given screen and then plays the slide-in
 * transition.
 */
package navigation;

import android.content.Intent;
import app.course.layout.BaseActivity;
import app.transition.ActivityTransitions;
import com.sylafen.mypo.view.course.MyCoursesView;

/** Opens the "My courses" tab. */
public final class Navigator {
    /**
     * Private, so the class is never instantiated.
     */
    private Navigator() {
    }

    public static void openMyCourses(BaseActivity activity) {
        activity.startActivity(new Intent(activity, MyCoursesView.class));
        ActivityTransitions.slideIn(activity);
    }
}
