package app.splash2;

import app.account.AccountPresenter;
import runtime.Intrinsics;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import common.CollectionsKt;
import screen.ScreenController;
import model.AppConfigItem;

/**
 * Splash screen presenter. The controller it gets must be a SplashScreenView.
 */
public final class SplashPresenter extends AccountPresenter {
    public final SplashScreenView splashView;

    public SplashPresenter(ScreenController screenController) {
        super(screenController);

        Intrinsics.checkNotNullParameter(screenController, "view");
        // Any other controller type makes this cast throw ClassCastException.
        SplashScreenView splashScreenView = (SplashScreenView) screenController;
        this.splashView = splashScreenView;
        // SplashCallback uses this tag for its log lines.
        this.tag = SplashPresenter.class.getSimpleName();
    }

    public final void showUpdateDialog(AppConfigItem appConfigItem) {
        SplashScreenView splashScreenView = this.splashView;
        String string = splashScreenView.getString(R.string.updateYourAppTitle);
        String str = appConfigItem.message;
        // A config item with no message fails here, before any dialog is shown.
        Intrinsics.checkNotNull(str);

        String string2 = splashScreenView.getString(R.string.goToGooglePlay);
        Intrinsics.checkNotNullExpressionValue(string2, "splashScreenView.getStri…(R.string.goToGooglePlay)");
        CollectionsKt.showAlertDialog(splashScreenView, string, str, string2, new String(), 117);
    }
}
