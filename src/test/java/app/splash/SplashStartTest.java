/*
 * Starts the splash screen against a reset TestBackend and checks where it sends the user: the
 * login screen with no session, home when signed in and online, my courses when offline, and an
 * update alert when the server reports a newer version. Each test reads the intent the splash
 * started through nextScreen or the activity shadow. Server replies such as the onboarding data
 * come later, so they are awaited with runUntil.
 */
package app.splash;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.Screens;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.MyCoursesView;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.login.LoginView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import storage.AppPreferences;
import util.JsonUtils;

/** The start: SplashScreenView against the backend stand-in, routing by session, network and version. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private Context context;

    @Before
    public void setUp() {
        // The server is started once and reset before each test, so the version code and any
        // stored user from earlier tests are gone.
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startWithoutSessionOpensLoginAndStoresOnboardings() {
        SplashScreenView splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        // With no stored session the splash goes straight to the login screen.
        assertEquals(LoginView.class.getName(), nextScreen(splash).getComponent().getClassName());
        // A config that loaded is no network error.
        assertNull(ShadowToast.getLatestToast());
        // The onboarding request first fails for want of a token, then is sent again with the client token.
        runUntil(() -> AppPreferences.contains(context, "KEY_APP_ONBOARDING_DATA"));
        // The onboarding reply is stored as JSON under KEY_APP_ONBOARDING_DATA, and its items
        // array holds the two entries the server returns.
        JSONObject stored = JsonUtils.parse(AppPreferences.getString(context, "KEY_APP_ONBOARDING_DATA"));
        assertEquals(2, JsonUtils.getArray(stored, "items").length());
    }

    @Test
    public void storedSessionOpensHomeOnlineAndMyCoursesOffline() throws Exception {
        // Signing in stores a session, which the splash reads to skip the login screen.
        Screens.signInDemo();

        SplashScreenView online = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        assertEquals(HomeView.class.getName(), nextScreen(online).getComponent().getClassName());

        // With no active network info the device counts as offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreenView offline = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        // Offline with a session, the splash opens my courses instead of home.
        assertEquals(MyCoursesView.class.getName(), nextScreen(offline).getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsUpdateAlertWhoseButtonOpensTheStore() {
        // The server now reports version "2", which the app treats as newer and answers with the
        // update alert.
        TestBackend.server().setVersionCode("2");
        SplashScreenView splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        View alert = splash.findViewById(R.id.layoutAlertDialog);
        runUntil(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.updateYourAppTitle), ((TextView) splash.findViewById(R.id.lblAlertTitle)).getText().toString());

        splash.findViewById(R.id.btnYesOneButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // screens started after this one.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The button opens the store page for this app's own package name through the market
        // scheme.
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        // The update alert stops the routing: no other screen follows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After three idle seconds no further screen was started, and the splash itself is
        // finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
