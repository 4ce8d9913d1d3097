/*
 * Checks the download switch on course 1's screen: non-premium users are sent to the subscription
 * screen, while premium users get the three audio files, a stored course entry that offline My
 * Courses lists, and removal when the switch is turned off. Each test resets the local backend and
 * signs in itself, since premium has to be granted before sign-in. downloadAll plays the system's
 * part: it waits for each queued request, copies the file from its URL to the request's
 * destination and broadcasts the completion. A last test drives the presenter's progress loop
 * directly on a separate thread.
 */
package app.downloads;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.Screens;
import app.course.CourseUtils;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.presenter.downloadmanager.MypoDownloadManagerPresenter;
import com.sylafen.mypo.view.course.CoursePackView;
import com.sylafen.mypo.view.course.MyCoursesView;
import com.sylafen.mypo.view.shop.SubscriptionView;
import di.AppComponent;
import storage.AppPreferences;

/** Downloading a course's audios from its screen (job 13): the premium gate, the files, the stored entry and offline My Courses. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {
    private static final String TITLE = "First steps in mindfulness";
    private Context context;

    /**
     * Sign-in is left to each test, because the premium tests must upgrade the account before
     * signing in.
     */
    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void nonPremiumSwitchGoesBackOffAndOpensTheSubscription() throws Exception {
        Screens.signInDemo();
        Activity course = openCourse();
        SwitchCompat download = course.findViewById(R.id.btnDownloadCourseAudios);
        // The static proVersion flag is set once the user has loaded; waiting for it to be false
        // makes sure the gate sees a non-premium user.
        runUntil(() -> !BaseApplication.proVersion);

        download.performClick();
        // The switch falls back to off, and no download is queued.
        assertFalse(download.isChecked());
        assertEquals(SubscriptionView.class.getName(), nextScreen(course).getComponent().getClassName());
        assertEquals(0, shadowOf(context.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void premiumDownloadIsStoredListedOfflineShownOnAndDeletedBySwitchingOff() throws Exception {
        TestBackend.server().makePremium("demo@example.com");
        Screens.signInDemo();
        Activity course = openCourse();
        // The premium account is granted before signing in, so the flag turns true once the user
        // has loaded.
        runUntil(() -> BaseApplication.proVersion);
        ShadowDownloadManager downloads = downloadAll(course);
        // The stored entry is written only after the downloads complete, so its being non-empty
        // marks the end of the process.
        runUntil(() -> AppPreferences.getString(context, "KEY_DOWNLOADED_COURSES_DATA").length() > 0);
        // Three requests, one for each audio of course 1.
        assertEquals(3, downloads.getRequestCount());
        File audios = new File(context.getExternalFilesDir(null), "audios");
        assertEquals(Set.of("audio-101.wav", "audio-102.wav", "audio-103.wav"), Set.of(audios.list()));
        // list() returns null if temp is not a directory, so this also requires the folder to
        // exist, and to be empty.
        assertEquals(0, new File(context.getExternalFilesDir(null), "temp").list().length);
        JSONArray stored = new JSONArray(AppPreferences.getString(context, "KEY_DOWNLOADED_COURSES_DATA"));
        assertEquals(1, stored.length());

        Activity offline = Robolectric.buildActivity(MyCoursesView.class,
                new Intent(context, MyCoursesView.class).putExtra("offlineMode", true)).setup().get();
        runUntil(() -> shows(offline.findViewById(R.id.viewDownloadedCourses), TITLE));

        Activity reopened = openCourse();
        SwitchCompat download = reopened.findViewById(R.id.btnDownloadCourseAudios);
        // The reopened screen reads the stored entry, so the switch starts checked.
        runUntil(download::isChecked);
        download.performClick();
        // Switching off deletes the files, clears the stored entry and shows the downloadDeleted
        // message.
        assertEquals(0, audios.list().length);
        assertEquals("", AppPreferences.getString(context, "KEY_DOWNLOADED_COURSES_DATA"));
        assertEquals(context.getString(R.string.downloadDeleted), ((TextView) reopened.findViewById(R.id.lblAlertMessage)).getText().toString());
    }

    @Test
    public void filesThatCannotBeSavedLeaveTheCourseNotDownloaded() throws Exception {
        TestBackend.server().makePremium("demo@example.com");
        Screens.signInDemo();
        // The audios folder cannot be made: a file already has its name.
        assertTrue(new File(context.getExternalFilesDir(null), "audios").createNewFile());
        Activity course = openCourse();
        runUntil(() -> BaseApplication.proVersion);

        downloadAll(course);
        TextView message = course.findViewById(R.id.lblAlertMessage);
        runUntil(() -> context.getString(R.string.downloadCourseAudiosError).equals(message.getText().toString()));
        // After the error message, no course entry is stored.
        assertEquals("", AppPreferences.getString(context, "KEY_DOWNLOADED_COURSES_DATA"));
    }

    /**
     * The timeout guards against a hang if the progress loop never stops.
     */
    @Test(timeout = 60000)
    public void progressStopsFollowingADownloadThatFailedOrIsGone() throws Exception {
        Screens.signInDemo();
        MypoDownloadManagerPresenter presenter = (MypoDownloadManagerPresenter) ((CoursePackView) openCourse()).presenter;
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        // The presenter is given the system manager, so it queries the shadow requests the test
        // controls.
        presenter.downloadManager = manager;
        for (boolean failed : new boolean[] {true, false}) {
            // ensureStarted returns the backend's base URL; the request is never fetched, only
            // queued.
            presenter.downloadId = manager.enqueue(new DownloadManager.Request(Uri.parse(TestBackend.ensureStarted() + "/audio.wav")));
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(presenter.downloadId));
            // 100 of 1000 bytes leaves the download unfinished, so only the failed status or the
            // removal can stop the loop.
            request.setTotalSize(1000);
            request.setBytesSoFar(100);
            if (failed) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            } else {
                // Once removed, the query finds no row for the id: the download is gone.
                manager.remove(presenter.downloadId);
            }
            // A daemon thread runs updateProgress, so a loop that never ends cannot keep the JVM
            // alive; the join waits up to 5 s, and the thread must have returned by then.
            Thread following = new Thread(presenter::updateProgress);
            following.setDaemon(true);
            following.start();
            following.join(5000);
            assertFalse(following.isAlive());
        }
    }

    /** Switches the download on; the host's part: the system fetches each queued file to its destination and says so. */
    private ShadowDownloadManager downloadAll(Activity course) throws Exception {
        ((SwitchCompat) course.findViewById(R.id.btnDownloadCourseAudios)).performClick();
        ShadowDownloadManager downloads = shadowOf(context.getSystemService(DownloadManager.class));
        // The loop expects the shadow manager to number the three requests 0, 1 and 2 in the order
        // they were queued.
        for (long id = 0; id < 3; id++) {
            long queued = id;
            // Requests can be queued one after another, so each one is waited for before it is
            // handled.
            runUntil(() -> downloads.getRequestCount() > queued);
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            Path destination = Paths.get(request.getDestination().getPath());
            // The parent folders are created first, so the copy never fails on a missing path.
            Files.createDirectories(destination.getParent());
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, destination, StandardCopyOption.REPLACE_EXISTING);
            }
            // The broadcast carries the request id so the app can tell which download finished.
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        return downloads;
    }

    /** Course 1's screen, opened with the course as the lists hold it, once it has bound its parts. */
    private Activity openCourse() throws Exception {
        String token = AppComponent.getSessionManager().getAccessToken(context);
        Intent intent = new Intent(context, CoursePackView.class)
                .putExtra("course", CourseUtils.parseCourse(Screens.get("courses/1", token)))
                .putExtra("courseFromPack", false).putExtra("courseFromShop", false);
        Activity course = Robolectric.buildActivity(CoursePackView.class, intent).setup().get();
        // The download container becomes visible only after the course has bound, so the
        // onboarding intent is already queued.
        runUntil(() -> course.findViewById(R.id.viewDownloadCourseAudios).getVisibility() == View.VISIBLE);
        // Popping the onboarding intent here means later nextScreen calls return the intents the
        // test itself caused.
        nextScreen(course); // the course's onboarding, shown on its first bind
        return course;
    }

    /**
     * Depth-first search for a TextView whose text equals the string; contentEquals compares the
     * CharSequence, so styled text also matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
