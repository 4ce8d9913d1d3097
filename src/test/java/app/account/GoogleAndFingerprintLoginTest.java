/*
 * Checks two login paths of LoginView against the test backend: Google sign-in, which first needs
 * the privacy consent and then goes through an account picker started for a result, and the
 * fingerprint panel that a later start shows for the last user who logged in. Each test drives the
 * screen through its binding's views and feeds picker results and biometric outcomes in through
 * Robolectric shadows. It then checks the screen that opens next, the alert texts, the stored
 * preferences and the requests the backend recorded.
 */
package app.account;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static app.account.LoginTest.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;

import backend.BackendServer;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.login.LoginView;
import storage.AppPreferences;

/** Job 3: Google sign-in behind the consent panel, and the fingerprint panel of the last user. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAndFingerprintLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server is started before reset is called, and reset runs before every test, so each
        // test begins from the same backend state.
        TestBackend.ensureStarted();
        TestBackend.reset();
    }

    @Test
    public void googleSignInNeedsConsentAndLogsInUnlessCancelled() {
        LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
        // The first Google click shows the consent panel; accepting with the box unticked only
        // shows the errorPrivacy alert.
        login.binding.btnGoogle.performClick();
        login.binding.acceptButton.performClick();
        assertEquals(login.getString(R.string.errorPrivacy), alertMessage(login));

        login.binding.privacyCheckBox.setChecked(true);
        login.binding.acceptButton.performClick();
        // The user backs out of the Google account picker.
        ShadowActivity.IntentForResult picker = picker(login);
        // 114 is the request code the screen used for the picker; receiveResult hands the cancel
        // back to the screen under the same intent.
        assertEquals(114, picker.requestCode);
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // A cancelled picker leaves the user on the login screen with the login error alert.
        assertEquals(login.getString(R.string.errorLoginTitle), title(login));

        // From the login panel, the user picks an account this time.
        login.binding.btnLoginFromRegister.performClick();
        // No second accept is clicked here, yet the picker appears.
        login.binding.btnGoogleLogin.performClick();
        picker = picker(login);
        // An empty OK intent is enough for the sign-in to go on; the stored user data then carries
        // the backend's Google email, and the flag records that the last login used Google.
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        assertEquals(HomeView.class.getName(), nextScreen(login).getComponent().getClassName());
        assertTrue(AppPreferences.getString(context, "KEY_USER_DATA").contains(BackendServer.GOOGLE_EMAIL));
        assertTrue(AppPreferences.getBoolean(context, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE"));
    }

    @Test
    public void fingerprintLogsTheLastUserInWithTheAcceptedPassword() {
        // A first email login makes the demo user the last user; nextScreen waits until home
        // opens, so the login has completed before the next start.
        LoginView first = Robolectric.buildActivity(LoginView.class).setup().get();
        first.binding.btnLoginFromRegister.performClick();
        first.binding.txtUser.setText("demo@example.com");
        first.binding.txtPassword.setText("demo1234");
        first.binding.btnEnter.performClick();
        nextScreen(first);

        // The next start offers the fingerprint panel of the last user.
        LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
        // 0 is View.VISIBLE, so the fingerprint panel is the one showing.
        assertEquals(0, login.binding.contentLoginFingerprint.getVisibility());
        login.binding.imgFingerprint.performClick();
        runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A lockout error from the prompt ends in the login error alert rather than a new screen.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        runUntil(() -> login.getString(R.string.errorLoginTitle).equals(title(login)));

        // A mistyped password is refused and not kept for the fingerprint.
        login.binding.txtPasswordFingerprint.setText("mistyped");
        // The mistyped password is sent to the backend and refused; the check further down shows
        // that it was not kept.
        login.binding.btnEnterFingerprint.performClick();
        runUntil(() -> "Wrong email or password".equals(alertMessage(login)));

        login.binding.imgFingerprint.performClick();
        runUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(HomeView.class.getName(), nextScreen(login).getComponent().getClassName());
        // reduce((a, b) -> b) keeps the last token request; it carried demo1234, so the successful
        // fingerprint sent the password accepted at the first login and not the mistyped one.
        assertEquals("demo1234", TestBackend.server().requests().stream()
                .filter(seen -> seen.path().equals("token")).reduce((a, b) -> b).get().params().get("password"));

        // Another account: the last user's fingerprint panel and kept password are gone.
        LoginView other = Robolectric.buildActivity(LoginView.class).setup().get();
        // Changing account shows the plain login panel and removes the kept password.
        other.binding.btnChangeAccount.performClick();
        assertEquals(0, other.binding.contentLogin.getVisibility());
        assertFalse(AppPreferences.contains(context, "KEY_PASSWORD"));
    }

    /** The Google account picker the screen started for a result (also taken off its list of plain starts). */
    private static ShadowActivity.IntentForResult picker(Activity activity) {
        // A start for a result is also listed among plain starts; popping that entry first keeps a
        // later nextScreen call from taking the picker for a new screen.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The alert title label is part of the screen's own layout, so it is read by id like
     * alertMessage.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lblAlertTitle)).getText().toString();
    }
}
