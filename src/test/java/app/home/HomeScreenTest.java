/*
 * Tests the home screen against the test backend, with userId and token taken from the demo
 * sign-in in setUp. The first test fetches home/{userId} itself after marking an audio as
 * listened. assertSection then compares each of the five sections' shown titles with the matching
 * JSON list, and a free card is followed into its pack. The second test checks the reload on
 * resume after SessionManager.markUpdateHome, the morning ritual, and the header's menu and
 * profile buttons. It also checks the environment switch that the tenth tap on the header centre
 * triggers, resetting the view's tapCount between the two rounds.
 */
package app.home;

import static app.Screens.nextScreen;
import static app.Screens.card;
import static app.Screens.runUntil;
import static app.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.Screens;
import app.audio.CourseAudio;
import app.course.Course;
import app.session.SessionManager;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.audio.AudioView;
import com.sylafen.mypo.view.course.CoursePackView;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import com.sylafen.mypo.view.user.UserProfileView;
import storage.AppPreferences;
import util.JsonUtils;

/** Job 7, home: its sections from home/{userId}, its cards, rituals, header and reload on resume. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Context context;
    private String userId;
    private String token;

    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        // signInDemo returns the user's id, which forms the home/{userId} path.
        userId = Screens.signInDemo();
        // Read after sign-in, from the preference where sign-in left the access token.
        token = AppPreferences.getString(context, "KEY_ACCESS_USER_TOKEN");
    }

    @Test
    public void sectionsShowTheServersListsAndAFreeCardOpensItsPack() throws Exception {
        // The rituals course is started, so it is one of the user's courses and no longer a place to start.
        Screens.post("audios/listened", "id=131", token);
        // Fetched after the listen is posted, so the expected lists already reflect it. The
        // sections sit under "item".
        JSONObject home = JsonUtils.getObject(JsonUtils.parse(Screens.get("home/" + userId, token)), "item");
        HomeView view = Robolectric.buildActivity(HomeView.class).setup().get();
        View whereToStart = view.findViewById(R.id.viewWhereToStart);
        // Sections are bound after home's own request returns, so the test waits until one of them
        // is visible.
        runUntil(() -> whereToStart.getVisibility() == View.VISIBLE);

        assertSection(view, R.id.viewWhereToStart, R.id.viewPager1, R.string.whereToStart, home, "whereToStart");
        assertSection(view, R.id.viewMyCourses, R.id.viewPager2, R.string.myCourses, home, "myCourses");
        assertSection(view, R.id.viewFeaturedCourses, R.id.viewPager3, R.string.featuredCourses, home, "featuredCourses");
        assertSection(view, R.id.viewMayInterest, R.id.viewPager4, R.string.mayInterest, home, "mayInterestCourses");
        assertSection(view, R.id.viewPacks, R.id.viewPager5, R.string.packs, home, "packs");
        // Listening to audio 131 leaves exactly one course in the user's courses.
        assertEquals(List.of("Daily rituals"), shown(view.findViewById(R.id.viewMyCourses), R.id.viewPager2));
        assertFalse(shown(whereToStart, R.id.viewPager1).contains("Daily rituals"));

        View card = card(whereToStart, "First steps in mindfulness");
        card.performClick();
        Intent pack = nextScreen(view);
        assertEquals(CoursePackView.class.getName(), pack.getComponent().getClassName());
        // The pack screen receives the whole Course as a serializable extra. The card's course has
        // id 1.
        assertEquals(Integer.valueOf(1), ((Course) pack.getSerializableExtra("course")).id);
    }

    @Test
    public void resumeReloadsWhenFlaggedAndRitualsMenuProfileAndTenTapsWork() throws Exception {
        ActivityController<HomeView> controller = Robolectric.buildActivity(HomeView.class).setup();
        HomeView view = controller.get();
        View myCourses = view.findViewById(R.id.viewMyCourses);
        runUntil(() -> view.findViewById(R.id.viewWhereToStart).getVisibility() == View.VISIBLE);
        // Before anything is listened to, the user's courses section stays hidden.
        assertEquals(View.GONE, myCourses.getVisibility());

        // Back from a course with KEY_UPDATE_HOME set, home asks again and rebinds its sections.
        Screens.post("audios/listened", "id=101", token);
        SessionManager.markUpdateHome(context);
        // Pausing and then resuming runs home's resume path with the update flag set, which makes
        // it request the sections again.
        controller.pause().resume();
        runUntil(() -> shown(myCourses, R.id.viewPager2).contains("First steps in mindfulness"));

        view.findViewById(R.id.imgRitualMorning).performClick();
        Intent audio = nextScreen(view);
        assertEquals(AudioView.class.getName(), audio.getComponent().getClassName());
        // The ritual button starts the audio screen with that audio as a serializable extra.
        assertEquals(Integer.valueOf(132), ((CourseAudio) audio.getSerializableExtra("audio")).id);

        view.findViewById(R.id.btnHeaderStart).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.menuContainer).getVisibility());
        view.findViewById(R.id.btnHeaderEnd).performClick();
        // getNextStartedActivity removes the intent it returns, which matters for the null check
        // after the nine taps.
        assertEquals(UserProfileView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());

        // The tenth tap on the header centre switches to the other environment and starts again.
        View center = view.findViewById(R.id.btnHeaderCenter);
        // Nine taps must start nothing; the profile intent was already taken from the queue above.
        for (int i = 0; i < 9; i++) {
            center.performClick();
        }
        assertNull(shadowOf(view).getNextStartedActivity());
        center.performClick();
        assertEquals(SplashScreenView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        // The switch rewrites the static API_URL, which is read straight after the tap.
        assertEquals("https://staging.app.example/api", api.ApiConfig.API_URL);
        assertTrue(SessionManager.hasPreUrl(context));
        // The stored access token is removed, so the other environment starts signed out.
        assertFalse(AppPreferences.contains(context, "KEY_ACCESS_USER_TOKEN"));

        // Ten more taps, counted from 0 as on a new screen, switch back to production, and the choice is stored.
        view.tapCount = 0;
        for (int i = 0; i < 10; i++) {
            center.performClick();
        }
        // Ten taps in the staging environment lead back to the production URL and clear the stored
        // pre-URL flag.
        assertEquals("https://cms.app.example/api", api.ApiConfig.API_URL);
        assertFalse(SessionManager.hasPreUrl(context));
    }

    /**
     * Builds the expected titles, in order, from the JSON array under key and compares them with
     * the titles shown in the section's pager, using key as the failure message. The section title
     * string is checked only when the array has courses.
     */
    private static void assertSection(HomeView view, int sectionId, int pagerId, int titleId, JSONObject home, String key) {
        View section = view.findViewById(sectionId);
        List<String> expected = new ArrayList<>();
        JSONArray courses = JsonUtils.getArray(home, key);
        for (int i = 0; i < courses.length(); i++) {
            expected.add(courses.optJSONObject(i).optString("title"));
        }
        assertEquals(key, expected, shown(section, pagerId));
        if (!expected.isEmpty()) {
            assertEquals(view.getString(titleId), ((TextView) section.findViewById(R.id.lblSectionTitle)).getText().toString());
        }
    }
}
