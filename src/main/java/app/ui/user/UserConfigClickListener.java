/*
 * Routes clicks on the user configuration screen using an integer fixed at construction. Each
 * instance holds the activity and a value, and onClick switches on that value to start a
 * sub-screen, open the Play Store subscription page, log out, or raise the delete-account alert.
 * Every screen or store start is followed by ActivityTransitions.slideIn on the same activity. The
 * listener keeps no state beyond its two final fields.
 */
package app.ui.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.legal.LegalSelectorView;
import com.sylafen.mypo.view.password.ChangePasswordView;
import com.sylafen.mypo.view.user.ChangeEmailView;
import com.sylafen.mypo.view.user.ChangeUsernameView;
import com.sylafen.mypo.view.user.UserConfigurationView;

import app.transition.ActivityTransitions;

/**
 * One instance is made per button; value picks the action, and configView is both the Context for
 * each Intent and the target of logout and showAlert.
 */
public final class UserConfigClickListener implements View.OnClickListener {
    public final UserConfigurationView configView;
    public final int value;

    public UserConfigClickListener(UserConfigurationView userConfigurationView, int i) {
        this.value = i;
        this.configView = userConfigurationView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.value;
        UserConfigurationView userConfigurationView = this.configView;
        // Values 0 to 5 each have a case; every other value, negatives included, falls through to
        // the delete-account alert.
        switch (i) {
            case 0:
                int passwordState = UserConfigurationView.INITIAL_STATE;
                userConfigurationView.startActivity(new Intent(userConfigurationView, ChangePasswordView.class));
                ActivityTransitions.slideIn(userConfigurationView);
                return;
            case 1:
                int subscriptionState = UserConfigurationView.INITIAL_STATE;
                String packageName = userConfigurationView.getPackageName();
                try {
                    // Opens the subscriptions page through an implicit VIEW intent; if no
                    // installed activity can handle it, startActivity throws
                    // ActivityNotFoundException and the catch takes over.
                    userConfigurationView.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                } catch (ActivityNotFoundException unused) {
                    // The fallback builds the app's store details link by appending
                    // getPackageName() after id=. This second startActivity is not inside a try,
                    // so a failure here propagates out of onClick.
                    userConfigurationView.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                // Runs after either branch of the try, so the transition is the same whichever
                // link opened.
                ActivityTransitions.slideIn(userConfigurationView);
                return;
            case 2:
                int legalState = UserConfigurationView.INITIAL_STATE;
                userConfigurationView.startActivity(new Intent(userConfigurationView, LegalSelectorView.class));
                ActivityTransitions.slideIn(userConfigurationView);
                return;
            case 3:
                int logoutState = UserConfigurationView.INITIAL_STATE;
                // Logout is the only case that starts nothing and calls no slideIn.
                userConfigurationView.logout();
                return;
            case 4:
                int emailState = UserConfigurationView.INITIAL_STATE;
                userConfigurationView.startActivity(new Intent(userConfigurationView, ChangeEmailView.class));
                ActivityTransitions.slideIn(userConfigurationView);
                return;
            case 5:
                int usernameState = UserConfigurationView.INITIAL_STATE;
                userConfigurationView.startActivity(new Intent(userConfigurationView, ChangeUsernameView.class));
                ActivityTransitions.slideIn(userConfigurationView);
                return;
            default:
                int deleteState = UserConfigurationView.INITIAL_STATE;
                String string = userConfigurationView.getString(R.string.deleteAccountTitle);
                String string2 = userConfigurationView.getString(R.string.deleteAccountMessage);
                String string3 = userConfigurationView.getString(R.string.continueButton);
                // Code 126 and a null last argument are passed to showAlert; UserConfigRunnable's
                // delete alert instead uses code 127 and a write-here string, so the codes tell
                // the two alerts apart.
                userConfigurationView.showAlert(string, string2, string3, userConfigurationView.getString(R.string.cancel), 126, null);
                return;
        }
    }
}
