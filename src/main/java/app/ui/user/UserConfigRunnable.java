/*
 * Runs a deferred action on the user configuration screen, chosen by an integer fixed at
 * construction. Value 0 shows the delete-account confirmation alert with code 127 and a write-here
 * hint, then swaps its message for rendered HTML. Any other value restarts the app at the splash
 * screen in a fresh task. The runnable holds only the activity and the value, so the caller
 * decides when it runs.
 */
package app.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import com.sylafen.mypo.view.user.UserConfigurationView;

import app.transition.ActivityTransitions;
import androidx.core.text.HtmlCompat;

public final class UserConfigRunnable implements Runnable {
    public final UserConfigurationView configView;
    public final int value;

    public UserConfigRunnable(UserConfigurationView userConfigurationView, int i) {
        this.value = i;
        this.configView = userConfigurationView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.value;
        UserConfigurationView userConfigurationView = this.configView;
        // Only 0 has its own case; every other value restarts the app.
        switch (i) {
            case 0:
                int deleteState = UserConfigurationView.INITIAL_STATE;
                String string = userConfigurationView.getString(R.string.deleteAccount);
                String string2 = userConfigurationView.getString(R.string.deleteAccountWriteHere);
                String string3 = userConfigurationView.getString(R.string.confirm);
                // Code 127 and the writeHere hint set this alert apart from the 126 alert that
                // UserConfigClickListener raises.
                userConfigurationView.showAlert(string, string2, string3, userConfigurationView.getString(R.string.cancel), 127, userConfigurationView.getString(R.string.writeHere));
                // The label is looked up only after showAlert has run, and its message is
                // replaced with the HTML-rendered form. If the label is not found, the earlier
                // text stays.
                TextView textView = userConfigurationView.findViewById(R.id.lblAlertMessage);
                if (textView != null) {
                    textView.setText(HtmlCompat.fromHtml(userConfigurationView.getString(R.string.deleteAccountWriteHere), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    return;
                }
                return;
            default:
                int restartState = UserConfigurationView.INITIAL_STATE;
                Intent intent = new Intent(userConfigurationView, SplashScreenView.class);
                // NEW_TASK combined with CLEAR_TASK clears every activity in the current task
                // before the splash screen starts, so Back cannot return to the configuration
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                userConfigurationView.startActivity(intent);
                // slideIn is called on the configuration activity after the new task has been
                // requested.
                ActivityTransitions.slideIn(userConfigurationView);
                return;
        }
    }
}
