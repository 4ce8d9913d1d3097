/*
 * Signs the demo user in against a freshly reset TestBackend, then drives the settings, email,
 * user-name, help-contact and delete-account screens by clicking views and checking toasts, alert
 * labels and what the backend recorded. Screens are built with Robolectric and chained through the
 * open helper, which clicks a button and launches the intent it started. Server replies arrive
 * asynchronously, so each check that depends on one waits with runUntil. The login helper posts
 * directly to the token endpoint to see which email address the server now accepts.
 */
package app.profile;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.Screens;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.help.HelpView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import com.sylafen.mypo.view.user.UserConfigurationView;
import di.AppComponent;
import util.JsonUtils;

/** Job 17: the settings rows (email, user name, delete account) and the contact form, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Context context;
    private String userId;

    /**
     * The order matters: the server must be running before reset clears it, and reset must come
     * before signInDemo so each test starts with the untouched demo user and its id.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        userId = Screens.signInDemo();
    }

    @Test
    public void emailAndUserNameChangesReachTheServer() throws Exception {
        UserConfigurationView settings = Robolectric.buildActivity(UserConfigurationView.class).setup().get();

        // Clicking the settings row only starts an intent; open launches that screen so its fields
        // can be filled.
        Activity email = open(settings, R.id.btnConfigurationChangeEmail);
        // A malformed address is refused on the device, with the error toast and no server reply
        // to wait for.
        send(email, R.id.txtChangeEmail, "not-an-email", R.id.btnChangeEmail);
        assertEquals(email.getString(R.string.errorEmailChange), ShadowToast.getTextOfLatestToast());
        send(email, R.id.txtChangeEmail, "new@example.com", R.id.btnChangeEmail);
        // The success text is shown only after the server answers, so the test polls the alert
        // label instead of checking once.
        runUntil(() -> email.getString(R.string.changeEmailOk).equals(text(email, R.id.lblAlertMessage)));
        // Status 200 for the new address and 400 for the old one proves the change was stored on
        // the server, not only shown.
        assertEquals(200, login("new@example.com"));
        assertEquals(400, login("demo@example.com"));

        Activity name = open(settings, R.id.btnConfigurationChangeUsername);
        send(name, R.id.txtChangeUsername, "New Name", R.id.btnChangeUsername);
        runUntil(() -> name.getString(R.string.changeUsernameOk).equals(text(name, R.id.lblAlertMessage)));
        // The profile is read back with the session's current access token, and the user object
        // sits under the "item" key of the reply.
        JSONObject user = JsonUtils.getObject(JsonUtils.parse(Screens.get("profile/" + userId, AppComponent.getSessionManager().getAccessToken(context))), "item");
        assertEquals("New Name", user.getString("name"));
    }

    @Test
    public void contactNeedsAMessageAndStoresItWithItsTopic() {
        Activity contact = open(Robolectric.buildActivity(HelpView.class).setup().get(), R.id.btnHelpContact);
        // Pressing send with an empty message must show the compulsory-fields toast before any
        // request is made.
        contact.findViewById(R.id.btnSendContact).performClick();
        assertEquals(contact.getString(R.string.errorCompulsoryFields), ShadowToast.getTextOfLatestToast());

        ((Spinner) contact.findViewById(R.id.spinnerContactCategory)).setSelection(2);
        // Runs the tasks the selection queued on the main looper, so the screen has applied topic
        // index 2 before the message is sent.
        ShadowLooper.idleMainLooper();
        send(contact, R.id.txtContact, "Hello there", R.id.btnSendContact);
        // The contact record is stored asynchronously, so the test waits until the backend holds
        // at least one.
        runUntil(() -> !TestBackend.server().records("contact").isEmpty());
        JSONObject message = TestBackend.server().records("contact").get(0);
        assertEquals("Hello there", message.optString("message"));
        // The topic is stored as the displayed text of the chosen category, not as its spinner
        // index.
        assertEquals(contact.getString(R.string.category2), message.optString("topic"));
    }

    @Test
    public void deleteNeedsTheWordThenDeletesShowsItsAlertAndRestartsAtTheSplash() {
        UserConfigurationView settings = Robolectric.buildActivity(UserConfigurationView.class).setup().get();
        // The delete row opens a first alert; answering yes replaces it with one asking for the
        // confirmation word.
        settings.findViewById(R.id.btnConfigurationDeleteAccount).performClick();
        settings.findViewById(R.id.btnYes).performClick();
        runUntil(() -> text(settings, R.id.lblAlertMessage).contains("Type \"eliminar\" below"));

        // A wrong word shows the toast and sends nothing, so the demo user still exists on the
        // server.
        send(settings, R.id.txtAlert, "borrar", R.id.btnYes);
        assertEquals("Type \"eliminar\" to confirm.", ShadowToast.getTextOfLatestToast());
        assertNotNull(TestBackend.server().userId("demo@example.com"));

        // With the right word the account is removed on the server, and exactly one cancel-account
        // record is written.
        send(settings, R.id.txtAlert, "eliminar", R.id.btnYes);
        runUntil(() -> settings.getString(R.string.deleteAccountSuccessTitle).equals(text(settings, R.id.lblAlertTitle)));
        assertNull(TestBackend.server().userId("demo@example.com"));
        assertEquals(1, TestBackend.server().records("cancel-account").size());
        // The alert stays up until the user taps OK.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Even after a second of idle time the success alert is still visible, so no timer closes
        // it.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutAlertDialog).getVisibility());
        // Only the OK button leads on, and it restarts the app at the splash screen.
        settings.findViewById(R.id.btnYesOneButton).performClick();
        assertEquals(SplashScreenView.class.getName(), nextScreen(settings).getComponent().getClassName());
    }

    /**
     * nextScreen reads the intent the click started; Screens.open turns it into a running activity
     * for the caller.
     */
    private static Activity open(Activity from, int button) {
        from.findViewById(button).performClick();
        return Screens.open(nextScreen(from));
    }

    /**
     * The text is set before the click so that the click handler reads the new value.
     */
    private static void send(Activity screen, int field, String text, int button) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(button).performClick();
    }

    /**
     * Reads the label's current text as a plain String for comparisons.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The status the stand-in gives a password login with the demo password. */
    private static int login(String email) throws Exception {
        // ensureStarted returns the server's base address, which the token path is appended to.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestBackend.ensureStarted() + "/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body is a form-encoded password grant that always uses the demo password, so only
        // the email varies.
        connection.getOutputStream().write(("grant_type=password&password=demo1234&username=" + email).getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and returns the status even for 400, without reading a
        // body that could throw.
        return connection.getResponseCode();
    }
}
