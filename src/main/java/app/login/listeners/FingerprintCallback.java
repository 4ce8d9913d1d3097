package app.login.listeners;

import com.sylafen.mypo.view.login.LoginView;
import androidx.biometric.BiometricPrompt;

/**
 * The fingerprint prompt's answer on the login screen. The prompt calls back on its own executor,
 * so the action is handed to the UI thread: a recognised fingerprint signs the last user in again
 * (LoginDelayedAction 0), an error runs the action given as errorAction (the login screen gives 1, the
 * login error dialog).
 */
public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginView view;
    public final int errorAction;

    public FingerprintCallback(LoginView view, int errorAction) {
        this.view = view;
        this.errorAction = errorAction;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        view.runOnUiThread(new LoginDelayedAction(view, 0));
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        view.runOnUiThread(new LoginDelayedAction(view, errorAction));
    }
}
