package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.session.SessionManager;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.MyCoursesView;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.login.LoginView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import storage.MediaScanner;
import util.JsonUtils;

/** The start: SplashScreenView against the backend stand-in, routing by session, network and version. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private Context context;
    private String base;

    @Before
    public void setUp() {
        base = TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void startWithoutSessionOpensLoginAndStoresOnboardings() {
        SplashScreenView splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        assertEquals(LoginView.class.getName(), nextScreen(splash).getComponent().getClassName());
        // The onboarding request first fails for want of a token, then is sent again with the client token.
        runUntil(() -> MediaScanner.contains(context, "KEY_APP_ONBOARDING_DATA"));
        JSONObject stored = JsonUtils.parse(MediaScanner.getString(context, "KEY_APP_ONBOARDING_DATA"));
        assertEquals(2, JsonUtils.getArray(stored, "items").length());
    }

    @Test
    public void storedSessionOpensHomeOnlineAndMyCoursesOffline() throws Exception {
        String token = post("token", "grant_type=password&username=demo%40example.com&password=demo1234");
        SessionManager.saveToken(context, token, true);
        String userId = JsonUtils.getString(JsonUtils.parse(token), "user_id");
        MediaScanner.putString(context, "KEY_USER_DATA", get("profile/" + userId, JsonUtils.getString(JsonUtils.parse(token), "access_token")));

        SplashScreenView online = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        assertEquals(HomeView.class.getName(), nextScreen(online).getComponent().getClassName());

        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashScreenView offline = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        assertEquals(MyCoursesView.class.getName(), nextScreen(offline).getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsUpdateAlertWhoseButtonOpensTheStore() {
        TestBackend.server().setVersionCode("2");
        SplashScreenView splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        View alert = splash.findViewById(R.id.layoutAlertDialog);
        runUntil(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.updateYourAppTitle), ((TextView) splash.findViewById(R.id.lblAlertTitle)).getText().toString());

        splash.findViewById(R.id.btnYesOneButton).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        // The update alert stops the routing: no other screen follows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** Runs the main looper while the stand-in answers, until the activity starts another screen. */
    private static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        runUntil(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        return next[0];
    }

    private static void runUntil(BooleanSupplier done) {
        boolean reached = false;
        for (int i = 0; i < 200 && !(reached = done.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", reached);
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private String get(String path, String accessToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        return read(connection);
    }

    private static String read(HttpURLConnection connection) throws Exception {
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
