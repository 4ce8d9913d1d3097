/*
 * Covers email login in LoginView. A successful login reaches home and stores the token and user
 * data, and a home request answered with 401 is followed by one token refresh and one repeat.
 * Logout leads back to the splash screen and from there to login, and bad input keeps the user on
 * the login screen. The assertions read preferences and count the requests the test backend
 * recorded, filtered by path and, for token requests, by the grant_type form field.
 */
package app.account;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.HomePresenter;
import backend.BackendServer;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.login.LoginView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import storage.AppPreferences;

/** Job 2: email login from the login panel, its errors, the 401 refresh and retry, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        TestBackend.reset();
    }

    @Test
    public void loginReachesHomeExpiredTokenIsRenewedAndLogoutEndsOnLogin() {
        LoginView login = loginPanel();
        login.binding.txtUser.setText("demo@example.com");
        login.binding.txtPassword.setText("demo1234");
        login.binding.btnEnter.performClick();

        assertEquals(HomeView.class.getName(), nextScreen(login).getComponent().getClassName());
        // The server's id for the demo user builds the home path that count looks for.
        String userId = String.valueOf(TestBackend.server().userId("demo@example.com"));
        assertTrue(AppPreferences.contains(context, "KEY_ACCESS_USER_TOKEN"));
        assertTrue(AppPreferences.getString(context, "KEY_USER_DATA").contains("demo@example.com"));
        assertTrue(AppPreferences.getString(context, "KEY_LAST_LOGGED_USER_DATA").contains("demo@example.com"));

        // The home request fails with 401: the user token is renewed and the request sent once more.
        TestBackend.server().expireAccessTokens();
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        // Waits until the presenter holds a category, that is, until the home data arrived after
        // the refresh.
        runUntil(() -> ((HomePresenter) home.presenter).category != null);
        // Two home requests: the refused one and the repeat, with exactly one refresh_token grant
        // sent between them.
        assertEquals(2, count("home/" + userId));
        assertEquals(1, countGrant("refresh_token"));

        // Logout opens the splash screen and removes the token and user data, so a new splash
        // screen forwards to login.
        home.findViewById(R.id.btnMenuLogout).performClick();
        assertEquals(SplashScreenView.class.getName(), nextScreen(home).getComponent().getClassName());
        assertFalse(AppPreferences.contains(context, "KEY_ACCESS_USER_TOKEN"));
        assertFalse(AppPreferences.contains(context, "KEY_USER_DATA"));
        Activity splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        assertEquals(LoginView.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordStayOnLogin() {
        LoginView login = loginPanel();
        login.binding.txtUser.setText("demo@example.com");
        // With the password empty, the compulsory-fields alert appears at once and no password
        // grant is sent, so this check runs before any request.
        login.binding.btnEnter.performClick();
        assertEquals(login.getString(R.string.errorCompulsoryFields), alertMessage(login));
        assertEquals(0, countGrant("password"));

        login.binding.txtPassword.setText("wrong-password");
        login.binding.btnEnter.performClick();
        // A wrong password needs the backend's reply, hence the wait; afterwards no screen was
        // started and neither a token nor a password was stored.
        runUntil(() -> "Wrong email or password".equals(alertMessage(login)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppPreferences.contains(context, "KEY_ACCESS_USER_TOKEN"));
        assertFalse(AppPreferences.contains(context, "KEY_PASSWORD"));
    }

    /** A first start opens on the register panel; the user switches to the login panel. */
    private static LoginView loginPanel() {
        // A first start shows the register panel, so the login panel is switched to and checked
        // for visibility (0 is View.VISIBLE).
        LoginView login = Robolectric.buildActivity(LoginView.class).setup().get();
        login.binding.btnLoginFromRegister.performClick();
        assertEquals(0, login.binding.contentLogin.getVisibility());
        return login;
    }

    /**
     * Package-private, so the other account tests import it statically.
     */
    static String alertMessage(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lblAlertMessage)).getText().toString();
    }

    private static long count(String path) {
        return TestBackend.server().requests().stream().filter(seen -> seen.path().equals(path)).count();
    }

    /**
     * Counts token requests whose grant_type equals grant; comparing from grant avoids a null
     * dereference when a request has no grant_type.
     */
    private static long countGrant(String grant) {
        List<BackendServer.Seen> seen = TestBackend.server().requests();
        return seen.stream().filter(s -> s.path().equals("token") && grant.equals(s.params().get("grant_type"))).count();
    }
}
