/*
 * The splash screen presenter. It treats the controller it is given as the SplashScreenView, so
 * anything else fails with ClassCastException. It clears the home-reload flag when home is
 * prepared. It answers event code 5 by asking the view for onboardings again. It builds the update
 * dialog from an AppConfigItem.
 */
package app.splash;

import app.account.AccountPresenter;
import app.session.SessionManager;
import kotlin.jvm.internal.Intrinsics;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import screen.ScreenController;
import java.util.List;
import model.AppConfigItem;

public final class SplashPresenter extends AccountPresenter {
    public final SplashScreenView splashView;

    public SplashPresenter(ScreenController screenController) {
        super(screenController);

        Intrinsics.checkNotNullParameter(screenController, "view");
        this.splashView = (SplashScreenView) screenController;
        // SplashCallback passes this tag to its debug logs.
        this.tag = SplashPresenter.class.getSimpleName();
    }

    /**
     * Home is about to load fresh, so a pending request to reload it is dropped.
     */
    public final void prepareHome() {
        SessionManager.removeUpdateHomeFlag(getContext());
    }

    /** 5: the onboarding request had no valid token; it is sent again with the new one. */
    @Override
    public void dispatchEvent(int code, List args) {
        // Any code other than 5 is ignored.
        if (code == 5) {
            splashView.requestOnboardings();
        }
    }

    public final void showUpdateDialog(AppConfigItem appConfigItem) {
        SplashScreenView splashScreenView = this.splashView;
        String string = splashScreenView.getString(R.string.updateYourAppTitle);
        String str = appConfigItem.message;
        // The config's message is the alert body and must be non-null, or checkNotNull throws
        // NullPointerException.
        Intrinsics.checkNotNull(str);

        String string2 = splashScreenView.getString(R.string.goToGooglePlay);
        Intrinsics.checkNotNullExpressionValue(string2, "splashScreenView.getStri…(R.string.goToGooglePlay)");
        splashScreenView.showAlert(string, str, string2, new String(), 117, null);
    }
}
