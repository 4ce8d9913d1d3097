/*
 * Covers the profile screen and the avatar flow of UserImageView. The avatar screen starts a
 * picker for a result, and the picker starts the camera screen for a result. The test builds each
 * activity from the intent that was started and hands each result back through the shadows. The
 * fields toPicker, toCamera, picker and camera hold that chain: openCamera fills them, then
 * cameraClosed and handBack use them in that order. The camera test checks the picture's size and
 * that Save uploads the same bytes the server then serves. The gallery test walks through the
 * picker's permission request and its ACTION_PICK. The profile test compares the shown name and
 * stats with the server's profile after a rename and three listens.
 */
package app.profile;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCamera;

import app.Screens;
import backend.TestBackend;
import com.cyrodor.camera.APECameraCustomActivity;
import com.cyrodor.camera.APECameraGalleryView;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.MyCoursesView;
import com.sylafen.mypo.view.help.HelpView;
import com.sylafen.mypo.view.shop.SubscriptionView;
import com.sylafen.mypo.view.user.UserConfigurationView;
import com.sylafen.mypo.view.user.UserImageView;
import com.sylafen.mypo.view.user.UserProfileView;
import di.AppComponent;
import util.JsonUtils;

/** Job 16: the profile, its buttons, and the avatar from the camera or the gallery, uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCameraTest {
    private Context context;
    private String userId;
    /**
     * Set by openCamera and read by cameraClosed and handBack. Each test runs one chain through
     * them.
     */
    private IntentForResult toPicker;
    private IntentForResult toCamera;
    private APECameraGalleryView picker;
    private APECameraCustomActivity camera;

    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        userId = Screens.signInDemo();
        // The device: one camera, and the grants the user taps when the camera screen asks.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // Granted up front, so the camera screen does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void profileShowsServerNameAndStatsAndButtonsOpenTheirScreens() throws Exception {
        String token = AppComponent.getSessionManager().getAccessToken(context);
        Screens.post("users/" + userId, "name=Renamed+On+Server", token);
        // Listening to three audios changes the sessions and minutes compared below with the
        // server's own profile values.
        for (int audio : new int[] {101, 102, 103}) {
            Screens.post("audios/listened", "id=" + audio, token);
        }
        JSONObject user = JsonUtils.getObject(JsonUtils.parse(Screens.get("profile/" + userId, token)), "item");

        UserProfileView profile = Robolectric.buildActivity(UserProfileView.class).setup().get();
        // The name arrives from the server after the screen is built, so the test polls for it.
        runUntil(() -> "Renamed On Server".equals(text(profile, R.id.lblUser)));
        assertEquals(user.optString("sessions"), stat(profile, R.id.viewProfileSessions));
        assertEquals(user.optString("wellnessMinutes"), stat(profile, R.id.viewProfileMinutesOfWellness));
        // Unlike the two stats above, the completed-course count is given as a literal rather than
        // read from the profile JSON.
        assertEquals("1", stat(profile, R.id.viewProfileCompletedCourses));

        // assertOpens takes each started intent out of the queue, so every check sees the intent
        // from its own button.
        assertOpens(profile, R.id.btnProfileMyCourses, MyCoursesView.class);
        // Playlists are premium: the demo user gets the subscription screen.
        assertOpens(profile, R.id.btnProfilePlayLists, SubscriptionView.class);
        assertOpens(profile, R.id.btnProfileSettings, UserConfigurationView.class);
        assertOpens(profile, R.id.btnProfileHelp, HelpView.class);
    }

    @Test
    public void cameraPictureComesBackResizedAndSaveUploadsIt() throws Exception {
        UserImageView avatar = Robolectric.buildActivity(UserImageView.class).setup().get();
        openCamera(avatar, R.id.btnSelectImage);
        camera.findViewById(R.id.btnTakePicture).performClick();
        cameraClosed();
        String path = handBack(avatar);
        // The stand-in camera takes 320x240: a size under 2560 is kept, in a resized copy.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Decoding with inJustDecodeBounds reads only the dimensions without loading the pixels,
        // and the width and height must match the picture's size.
        assertEquals("320x240", bounds.outWidth + "x" + bounds.outHeight);

        avatar.findViewById(R.id.btnSave).performClick();
        // Polls until the alert shows the imageUpdatedOk message, which confirms the upload
        // finished.
        runUntil(() -> avatar.getString(R.string.imageUpdatedOk).equals(text(avatar, R.id.lblAlertMessage)));
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.layoutAlertDialog).getVisibility());
        JSONObject user = JsonUtils.getObject(JsonUtils.parse(Screens.get("profile/" + userId, AppComponent.getSessionManager().getAccessToken(context))), "item");
        // The image URL comes from the server's profile, and the served bytes must equal the
        // resized file's bytes exactly.
        try (InputStream served = new URL(user.getJSONObject("image").getJSONObject("source").getString("url")).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(path).toPath()), served.readAllBytes());
        }
    }

    @Test
    public void galleryPickComesBackToTheAvatarScreen() throws Exception {
        // A photo in the device's gallery, served as the system picker's content.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 64x48 JPEG compressed at quality 90, held in memory.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // The supplier builds a new stream on each call, so the content can be read more than
        // once.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));

        UserImageView avatar = Robolectric.buildActivity(UserImageView.class).setup().get();
        openCamera(avatar, R.id.imgUserProfile);
        // The photos may not be read yet: the picker asks for them, and the grant opens the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        camera.findViewById(R.id.btnGallery).performClick();
        cameraClosed();
        PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        // The request code recorded here is the one passed back in the result below.
        assertEquals(12, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_MEDIA_IMAGES}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Robolectric does not deliver a user's choice, so the result is handed to the picker
        // directly, after the permission is actually granted.
        picker.onRequestPermissionsResult(12, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        IntentForResult toGallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, toGallery.intent.getAction());
        // The picked content URI comes back as the data of the gallery's result.
        shadowOf(picker).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // handBack still checks that the picker returns a resized copy and that Save appears.
        handBack(avatar);
    }

    /** From the avatar screen, the button opens the picker, which opens the camera screen; each is started as the system would. */
    private void openCamera(UserImageView avatar, int button) {
        avatar.findViewById(button).performClick();
        // getNextStartedActivityForResult keeps the started intent, and receiveResult later needs
        // that same intent to match the request.
        toPicker = shadowOf(avatar).getNextStartedActivityForResult();
        picker = Robolectric.buildActivity(APECameraGalleryView.class, toPicker.intent).setup().get();
        toCamera = shadowOf(picker).getNextStartedActivityForResult();
        camera = Robolectric.buildActivity(APECameraCustomActivity.class, toCamera.intent).setup().get();
    }

    /** Hands the camera screen's result to the picker once it closes, as the system does. */
    private void cameraClosed() {
        runUntil(camera::isFinishing);
        // The finished camera's result code and intent go to the picker under the intent that
        // started the camera.
        shadowOf(picker).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Waits for the picker's resized copy and hands it to the avatar screen, which offers Save; returns its path. */
    private String handBack(UserImageView avatar) {
        runUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker returns the resized file's path in the "object" extra.
        String path = shadowOf(picker).getResultIntent().getStringExtra("object");
        // The img_resized_ prefix shows that the picker returned its resized copy, not the source
        // picture.
        assertTrue(path, new File(path).getName().startsWith("img_resized_"));
        shadowOf(avatar).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, avatar.findViewById(R.id.btnSave).getVisibility());
        return path;
    }

    private static void assertOpens(Activity screen, int button, Class<? extends Activity> next) {
        screen.findViewById(button).performClick();
        assertEquals(next.getName(), nextScreen(screen).getComponent().getClassName());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String stat(Activity screen, int id) {
        // Each stat is a view containing an lblStatCount label, which holds the number shown.
        return ((TextView) screen.findViewById(id).findViewById(R.id.lblStatCount)).getText().toString();
    }
}
