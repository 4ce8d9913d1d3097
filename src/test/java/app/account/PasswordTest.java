/*
 * Checks RecoverPasswordView and ChangePasswordView against the test backend. Checks made on the
 * device, an empty email or unequal passwords, answer at once with a toast, while answers from the
 * backend arrive later in the alert and are waited for with runUntil. The change test signs the
 * demo user in through Screens before it opens the change screen, then proves the change by
 * logging in with the old password and then the new one.
 */
package app.account;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static app.account.LoginTest.alertMessage;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Screens;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.login.LoginView;
import com.sylafen.mypo.view.password.ChangePasswordView;
import com.sylafen.mypo.view.password.RecoverPasswordView;

/** Job 5: password recovery from the login screen, and the password change of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        TestBackend.reset();
    }

    @Test
    public void recoveryOfAKnownEmailIsConfirmedAndRecorded() throws Exception {
        Activity recover = Robolectric.buildActivity(RecoverPasswordView.class).setup().get();
        EditText email = recover.findViewById(R.id.txtRecoverPassword);
        // An empty email gives a toast straight away, so no wait is needed.
        recover.findViewById(R.id.btnRecoverPassword).performClick();
        assertEquals(recover.getString(R.string.errorCompulsoryFields), ShadowToast.getTextOfLatestToast());

        email.setText("nobody@example.com");
        recover.findViewById(R.id.btnRecoverPassword).performClick();
        // An unknown email is refused by the backend, and its message appears in the alert.
        runUntil(() -> "There is no account with this email".equals(alertMessage(recover)));

        email.setText("demo@example.com");
        recover.findViewById(R.id.btnRecoverPassword).performClick();
        runUntil(() -> recover.getString(R.string.recoverPasswordMessageText2).equals(alertMessage(recover)));
        // Only the known email left a recovery record; the unknown email before it left none.
        List<JSONObject> records = TestBackend.server().records("password-recovery");
        assertEquals(1, records.size());
        assertEquals("demo@example.com", records.get(0).getString("email"));
        // Alert 108's button closes the screen.
        recover.findViewById(R.id.btnYesOneButton).performClick();
        // The button of the confirmation alert finishes the screen, which the wait checks.
        runUntil(recover::isFinishing);
    }

    @Test
    public void afterAChangeTheOldPasswordFailsAndTheNewOneLogsIn() throws Exception {
        // signInDemo stores a token and user data as a login does, so the change screen has a
        // session to send with its request.
        Screens.signInDemo();
        ChangePasswordView change = Robolectric.buildActivity(ChangePasswordView.class).setup().get();
        EditText password = change.findViewById(R.id.txtChangePassword);
        EditText repeat = change.findViewById(R.id.txtChangePasswordRepeat);
        password.setText("fresh5678");
        // The repeat differs in its last digit, so the errorPasswordChange toast appears without a
        // request.
        repeat.setText("fresh5679");
        change.findViewById(R.id.btnChangePassword).performClick();
        assertEquals(change.getString(R.string.errorPasswordChange), ShadowToast.getTextOfLatestToast());

        repeat.setText("fresh5678");
        change.findViewById(R.id.btnChangePassword).performClick();
        runUntil(() -> change.getString(R.string.changePasswordOk).equals(alertMessage(change)));

        LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
        login.binding.btnLoginFromRegister.performClick();
        login.binding.txtUser.setText("demo@example.com");
        login.binding.txtPassword.setText("demo1234");
        login.binding.btnEnter.performClick();
        // After the change, the old password is refused by the backend and the user stays on the
        // login screen.
        runUntil(() -> "Wrong email or password".equals(alertMessage(login)));
        login.binding.txtPassword.setText("fresh5678");
        login.binding.btnEnter.performClick();
        // The new password opens home, so the change reached the backend's account.
        assertEquals(HomeView.class.getName(), nextScreen(login).getComponent().getClassName());
    }
}
