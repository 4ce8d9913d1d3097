/*
 * Dispatches clicks on the user profile screen. Each listener stores the profile activity and a
 * fixed value, and onClick switches on that value to hand off to navigation helpers or start
 * another activity. Case 2 reads the global BaseApplication.proVersion flag at click time, so the
 * same listener can act differently if that flag changes while the app runs.
 */
package app.ui.user;

import android.content.Intent;
import android.view.View;

import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.view.course.MyCoursesView;
import com.sylafen.mypo.view.help.HelpView;
import com.sylafen.mypo.view.user.UserConfigurationView;
import com.sylafen.mypo.view.user.UserProfileView;

import app.transition.ActivityTransitions;
import navigation.CourseNavigation;

/**
 * Handles the profile screen's buttons. Values 0 to 3 pick My courses, playlists, downloaded
 * courses and configuration, and any other value opens help.
 */
public final class UserProfileClickListener implements View.OnClickListener {
    /**
     * Serves as the Context for each Intent and as the target of the delegated calls.
     */
    public final UserProfileView profileView;
    public final int value;

    public UserProfileClickListener(UserProfileView userProfileView, int i) {
        this.value = i;
        this.profileView = userProfileView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.value;
        UserProfileView userProfileView = this.profileView;
        // Values 0 to 3 have cases; every other value, negatives included, opens HelpView.
        switch (i) {
            case 0:
                // Hands the activity to CourseNavigation; no slideIn is called here.
                CourseNavigation.openMyCourses(userProfileView);
                return;
            case 1:
                // Passes null to openPlaylists; what null means is decided inside UserProfileView.
                userProfileView.openPlaylists(null);
                return;
            case 2:
                // When BaseApplication.proVersion is set, MyCoursesView is started directly with
                // offlineMode set to true, bypassing openCourses.
                if (BaseApplication.proVersion) {
                    Intent intent = new Intent(userProfileView, MyCoursesView.class);
                    intent.putExtra("offlineMode", true);
                    userProfileView.startActivity(intent);
                    ActivityTransitions.slideIn(userProfileView);
                    return;
                }
                // Without the flag, the choice is left to openCourses on the profile view, and no
                // slideIn is called from this listener.
                userProfileView.openCourses();
                return;
            case 3:
                int configurationState = UserProfileView.DEFAULT_STATE6;
                // Starts the configuration screen with no extras, then applies slideIn as the
                // direct start in case 2 does.
                userProfileView.startActivity(new Intent(userProfileView, UserConfigurationView.class));
                ActivityTransitions.slideIn(userProfileView);
                return;
            default:
                int helpState = UserProfileView.DEFAULT_STATE6;
                userProfileView.startActivity(new Intent(userProfileView, HelpView.class));
                ActivityTransitions.slideIn(userProfileView);
                return;
        }
    }
}
