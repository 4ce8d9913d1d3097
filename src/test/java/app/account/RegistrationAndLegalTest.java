/*
 * Drives registration from the splash screen through the register panel of LoginView into
 * RegisterView and on to the onboarding screen. It then confirms through direct backend calls in
 * Screens that the new account holds the name, the newsletter choice and an uploaded avatar. A
 * second test walks RegisterView's steps with bad input and a taken email, and a third opens each
 * legal text from LegalSelectorView. Each screen is built with Screens.open from the intent the
 * previous screen started, and takePhoto replays the camera flow by building the gallery and
 * camera screens and handing their results back by hand.
 */
package app.account;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static app.account.LoginTest.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.TextView;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import app.Screens;
import backend.TestBackend;
import com.cyrodor.camera.APECameraCustomActivity;
import com.cyrodor.camera.APECameraGalleryView;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.legal.LegalSelectorView;
import com.sylafen.mypo.view.login.LoginView;
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView;
import com.sylafen.mypo.view.register.RegisterView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import storage.AppPreferences;
import util.JsonUtils;

/** Job 4: registration from the login screen's first panel, with a photo, to the app onboarding; the legal texts. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationAndLegalTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        TestBackend.reset();
    }

    @Test
    public void registrationWithAPhotoEndsOnTheStoredAppOnboarding() throws Exception {
        // The device has a camera and the user allows it.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Camera info at index 0 gives the device one camera, and both permissions are granted up
        // front, so no permission dialog stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);

        Activity splash = Robolectric.buildActivity(SplashScreenView.class).setup().get();
        LoginView login = (LoginView) Screens.open(nextScreen(splash));
        // Waiting for KEY_APP_ONBOARDING_DATA makes sure the onboarding pages are stored before
        // registration goes on to the screen that shows them.
        runUntil(() -> AppPreferences.contains(context, "KEY_APP_ONBOARDING_DATA"));
        login.binding.txtRegisterName.setText("Ana");
        login.binding.txtRegisterEmail.setText("ana@example.com");
        // Next opens RegisterView with the name and email, the same extras the second test passes
        // by hand.
        login.binding.btnNext.performClick();

        RegisterView register = (RegisterView) Screens.open(nextScreen(login));
        register.binding.txtRegisterPassword.setText("secret12");
        register.binding.txtRegisterRepeatPassword.setText("secret12");
        // The first Next leaves the password step; the image button then starts the camera flow,
        // which takePhoto completes.
        register.binding.btnNextStep.performClick();
        register.binding.btnSelectImage.performClick();
        takePhoto(register);
        // With a photo taken, Next goes straight to the legal step without the no-photo notice.
        register.binding.btnNextStep.performClick();
        register.binding.cbNewsletter.setChecked(true);
        register.binding.cbRegisterLegalAcceptance.setChecked(true);
        // With the legal box ticked, the last Next registers the user, and onboarding opens.
        register.binding.btnNextStep.performClick();

        Intent next = nextScreen(register);
        assertEquals(MyPoOnBoardingView.class.getName(), next.getComponent().getClassName());
        MyPoOnBoardingView onboarding = (MyPoOnBoardingView) Screens.open(next);
        Set<String> shown = new HashSet<>();
        // Titles are collected into a set from the pages the pager has built as children, so their
        // order does not matter.
        for (int i = 0; i < onboarding.pager.getChildCount(); i++) {
            shown.add(((TextView) onboarding.pager.getChildAt(i).findViewById(R.id.lblIntroTitle)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Welcome", "Listen every day", "Track your progress")), shown);

        // Logs the new user in directly, with the form encoded by hand (%40 for @), to read the
        // account as the backend stored it.
        String token = Screens.post("token", "grant_type=password&username=ana%40example.com&password=secret12", null);
        JSONObject user = JsonUtils.getObject(JsonUtils.parse(Screens.get("users/me", JsonUtils.getString(JsonUtils.parse(token), "access_token"))), "item");
        assertEquals("Ana", JsonUtils.getString(user, "name"));
        // The ticked newsletter box is stored as the string 1.
        assertEquals("1", JsonUtils.getString(user, "newsletter"));
        // An avatar path under /files/avatar- shows the photo was uploaded with the registration.
        assertTrue(user.getJSONObject("image").getJSONObject("source").getString("url").contains("/files/avatar-"));
    }

    @Test
    public void unequalPasswordsUntickedLegalAndATakenEmailStopRegistration() {
        // Opens RegisterView with the extras the login screen passes, here with an email the
        // backend already has.
        Intent intent = new Intent(context, RegisterView.class).putExtra("name", "Demo").putExtra("email", "demo@example.com");
        RegisterView register = Robolectric.buildActivity(RegisterView.class, intent).setup().get();
        register.binding.txtRegisterPassword.setText("secret12");
        register.binding.txtRegisterRepeatPassword.setText("secret13");
        register.binding.btnNextStep.performClick();
        assertEquals(register.getString(R.string.errorPasswordMatchMessage), alertMessage(register));
        // Unequal passwords give the match error and keep the screen on step 2.
        assertEquals(2, register.getCurrentStep());

        register.binding.txtRegisterRepeatPassword.setText("secret12");
        // Equal passwords move on to the photo step.
        register.binding.btnNextStep.performClick();
        // No photo: a notice, then the legal step.
        register.binding.btnNextStep.performClick();
        // Without a photo, Next first shows a notice; the next click reaches the legal step, where
        // the unticked box gives errorPrivacy.
        assertEquals(register.getString(R.string.alertNoPhotoMessage), alertMessage(register));
        register.binding.btnNextStep.performClick();
        assertEquals(register.getString(R.string.errorPrivacy), alertMessage(register));
        // No users request has been sent yet, so all of the checks above ran on the device.
        assertTrue(TestBackend.server().requests().stream().noneMatch(seen -> seen.path().equals("users")));

        register.binding.cbRegisterLegalAcceptance.setChecked(true);
        register.binding.btnNextStep.performClick();
        // With the legal box ticked the request goes out, and the backend refuses the taken email;
        // no screen is started.
        runUntil(() -> "This email is already registered".equals(alertMessage(register)));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void eachLegalButtonShowsItsText() throws Exception {
        Screens.signInDemo();
        LegalSelectorView selector = Robolectric.buildActivity(LegalSelectorView.class).setup().get();
        // The three arrays are read with the same index: the button, the expected title resource
        // and a piece of the expected text.
        int[] buttons = {R.id.btnLegalTerms, R.id.btnLegalPrivacy, R.id.btnLegalMedicalWarning};
        int[] titles = {R.string.legalTerms, R.string.privacy, R.string.medicalAdvice};
        String[] texts = {"By using the app you agree", "We keep only the data", "does not replace medical"};
        for (int i = 0; i < buttons.length; i++) {
            selector.findViewById(buttons[i]).performClick();
            Activity legal = Screens.open(nextScreen(selector));
            TextView text = legal.findViewById(R.id.lblLegalText);
            // The lambda cannot use the changing loop index, so the expected text is copied into a
            // local first.
            String expected = texts[i];
            // The text arrives later than the title, which is checked without a wait once the text
            // is there.
            runUntil(() -> text.getText().toString().contains(expected));
            assertEquals(legal.getString(titles[i]), ((TextView) legal.findViewById(R.id.lblTitle)).getText().toString());
        }
    }

    /** The camera screen, as the system starts it and hands its results back, with the user taking a picture. */
    private static void takePhoto(Activity screen) {
        // Pops the plain-start entry of the for-result start, as picker does in the Google test.
        shadowOf(screen).getNextStartedActivity();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery screen is built from the intent the register screen started, and it in turn
        // starts the custom camera screen for a result.
        Activity gallery = Robolectric.buildActivity(APECameraGalleryView.class, camera.intent).setup().get();
        shadowOf(gallery).getNextStartedActivity();
        ShadowActivity.IntentForResult custom = shadowOf(gallery).getNextStartedActivityForResult();
        Activity shooter = Robolectric.buildActivity(APECameraCustomActivity.class, custom.intent).setup().get();
        // Taking the picture finishes the camera screen with a result code and intent.
        shooter.findViewById(R.id.btnTakePicture).performClick();
        runUntil(shooter::isFinishing);
        // Hands the camera screen's result back to the gallery as the system would when it
        // finishes, and the gallery then finishes with OK.
        shadowOf(gallery).receiveResult(custom.intent, shadowOf(shooter).getResultCode(), shadowOf(shooter).getResultIntent());
        runUntil(gallery::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The gallery's result goes back to the register screen under its camera intent, as the
        // photo the user chose.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }
}
