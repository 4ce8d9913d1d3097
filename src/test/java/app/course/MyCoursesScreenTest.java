/*
 * Checks the My Courses screen online and offline against a local test backend that is reset and
 * signed in before each test. Online, audios are marked listened through direct posts, then the
 * test waits for the in-progress list and checks which titles each pager shows and that a locked
 * card opens the subscription alert instead of a screen. Offline, the screen is opened with the
 * offlineMode extra and reads its list only from the KEY_DOWNLOADED_COURSES_DATA preference,
 * showing the stored course or, if none is stored, the empty state.
 */
package app.course;

import static app.Screens.card;
import static app.Screens.runUntil;
import static app.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Screens;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.MyCoursesView;
import storage.AppPreferences;

/** Job 9, my courses: the user's lists online, the locked card's alert, and the downloads offline. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesScreenTest {
    private Context context;
    private String token;

    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        Screens.signInDemo();
        // The access token stored at sign-in, used for the direct backend calls these tests make.
        token = AppPreferences.getString(context, "KEY_ACCESS_USER_TOKEN");
    }

    @Test
    public void inProgressAndCompletedCoursesShowAndALockedCardAsksForASubscription() throws Exception {
        // Audios 101 to 103 are course 1's; with all three heard, course 1 is expected in
        // Completed, and 111 alone puts "Deep sleep" in progress.
        for (int audio : new int[] {101, 102, 103, 111}) {
            Screens.post("audios/listened", "id=" + audio, token);
        }
        MyCoursesView view = Robolectric.buildActivity(MyCoursesView.class).setup().get();
        View inProgress = view.findViewById(R.id.viewCoursesInProgress);
        // The in-progress section stays hidden until the lists have loaded.
        runUntil(() -> inProgress.getVisibility() == View.VISIBLE);
        // Course 2 is locked; its free sample was heard.
        assertEquals(List.of("Deep sleep"), shown(inProgress, R.id.viewPager1));
        assertEquals(List.of("First steps in mindfulness"), shown(view.findViewById(R.id.viewCoursesCompleted), R.id.viewPager2));

        card(inProgress, "Deep sleep").performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutAlertDialog).getVisibility());
        assertEquals(view.getString(R.string.subscriptionNeededToUseThisContent), ((TextView) view.findViewById(R.id.lblAlertMessage)).getText().toString());
        // No activity was started, so the locked card only raised the alert.
        assertNull(shadowOf(view).getNextStartedActivity());
    }

    @Test
    public void offlineListsTheStoredDownloadsOrShowsTheEmptyState() throws Exception {
        // Each stored download is a courses/{id} answer, as CourseUtils.parseCourse reads it.
        AppPreferences.putString(context, "KEY_DOWNLOADED_COURSES_DATA", "[" + Screens.get("courses/1", token) + "]");
        MyCoursesView offline = open();
        assertEquals(List.of("First steps in mindfulness"), shown(offline.findViewById(R.id.viewDownloadedCourses), R.id.viewPager4));
        // The empty layout stays hidden while at least one download is stored.
        assertEquals(View.GONE, offline.findViewById(R.id.layoutEmptyList).getVisibility());

        // With the entry removed, the same screen must show the empty state and hide the downloads
        // list.
        AppPreferences.remove(context, "KEY_DOWNLOADED_COURSES_DATA");
        MyCoursesView empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layoutEmptyList).getVisibility());
        assertEquals(empty.getString(R.string.emptyListOfflineModeTitle), ((TextView) empty.findViewById(R.id.lblEmptyListTitle)).getText().toString());
        assertEquals(View.GONE, empty.findViewById(R.id.viewDownloadedCourses).getVisibility());
    }

    /**
     * Opens the screen with offlineMode set to true, so the screen reads its list from the stored
     * downloads.
     */
    private MyCoursesView open() {
        return Robolectric.buildActivity(MyCoursesView.class, new Intent(context, MyCoursesView.class).putExtra("offlineMode", true)).setup().get();
    }
}
