/*
 * Checks the course pack screen as it is opened from Home's cards: an unlocked course's parts and
 * rows, marking an activity as done, the previews of a locked course and of a pack, a screen
 * started with no course, and video rows that open the video player. Each test resets the local
 * backend and signs in, builds Home, finds a card by its title and clicks it, then builds the
 * started activity with Screens.open. nextScreen pops the next intent that was started; the
 * course's onboarding is started on the first bind, so tests pop it before they expect a row's
 * intent.
 */
package app.course;

import static app.Screens.card;
import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

import app.Screens;
import app.audio.CourseAudio;
import app.video.VideoExtra;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.audio.AudioView;
import com.sylafen.mypo.view.course.CoursePackView;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView;
import com.sylafen.mypo.view.video.VideoPlayerView;

/** Course pack screen (job 8) and its videos (job 11), opened from the Home cards against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoursePackTest {
    /**
     * The video id that both the locked course's preview and the unlocked course's part video are
     * expected to carry.
     */
    private static final String VIDEO_ID = "aqz-KE-bpKQ";

    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        Screens.signInDemo();
    }

    @Test
    public void unlockedCourseShowsPartsAndRowsAndAnAudioRowOpensThePlayer() {
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        View card = card(home.getWindow().getDecorView(), "First steps in mindfulness");
        // The course request meets an expired token: the app refreshes it and asks again.
        TestBackend.server().expireAccessTokens();
        card.performClick();
        Activity pack = Screens.open(nextScreen(home));
        ViewGroup parts = pack.findViewById(R.id.containerParts);
        runUntil(() -> parts.getChildCount() == 2);
        // A request with grant_type refresh_token proves that the refresh took place before the
        // parts were shown.
        assertTrue(TestBackend.server().requests().stream().anyMatch(s -> "refresh_token".equals(s.params().get("grant_type"))));
        // The course's own onboarding opens on the first bind.
        assertEquals(MyPoOnBoardingView.class.getName(), nextScreen(pack).getComponent().getClassName());

        View first = parts.getChildAt(0);
        assertEquals("Arriving", text(first, R.id.lblCoursePartTitle));
        ViewGroup audios = first.findViewById(R.id.viewCoursePartAudios);
        assertEquals(2, audios.getChildCount());
        assertEquals("Arriving in the body", text(audios.getChildAt(0), R.id.lblAudioTitle));
        ViewGroup activities = first.findViewById(R.id.viewCoursePartActivities);
        assertEquals("Write down three good things from today.", text(activities.getChildAt(0), R.id.lblActivityTitle));
        // The download switch's container is shown for an unlocked course.
        assertEquals(View.VISIBLE, pack.findViewById(R.id.viewDownloadCourseAudios).getVisibility());

        audios.getChildAt(0).performClick();
        Intent player = nextScreen(pack);
        assertEquals(AudioView.class.getName(), player.getComponent().getClassName());
        // 101 is the id of course 1's first audio; the player gets the whole audio as a
        // serializable extra.
        assertEquals(Integer.valueOf(101), ((CourseAudio) player.getSerializableExtra("audio")).id);
    }

    @Test
    public void markAsDoneReachesTheServerAndTheRowShowsDone() {
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        card(home.getWindow().getDecorView(), "First steps in mindfulness").performClick();
        // An ActivityController is kept so the course can be paused, stopped and later brought
        // back, as happens when the user leaves the screen and returns.
        ActivityController<CoursePackView> course = Robolectric.buildActivity(CoursePackView.class, nextScreen(home)).setup();
        ViewGroup parts = course.get().findViewById(R.id.containerParts);
        runUntil(() -> parts.getChildCount() == 2);
        nextScreen(course.get()); // the course onboarding
        ViewGroup activities = parts.getChildAt(0).findViewById(R.id.viewCoursePartActivities);
        // drawableOf compares the icon's source resource, so the row must start with the
        // uncompleted icon.
        assertEquals(R.drawable.ico_activity_uncompleted, drawableOf(activities.getChildAt(0)));

        activities.getChildAt(0).performClick();
        Intent opened = nextScreen(course.get());
        // The course is paused and stopped before the activity screen opens, in the order the
        // system would use.
        course.pause().stop();
        Activity activity = Screens.open(opened);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewActivityButtons).getVisibility());
        activity.findViewById(R.id.btnMarkActivityAsDone).performClick();
        // The screen finishes after marking; only then is the first activities record read.
        runUntil(activity::isFinishing);
        JSONObject done = TestBackend.server().records("activities").get(0);
        assertEquals("activity", done.optString("objectName"));
        assertEquals("201", done.optString("objectId"));

        // Back on the course, it asks for the course again and the row shows the activity done.
        course.restart().start().resume();
        runUntil(() -> drawableOf(((ViewGroup) ((ViewGroup) parts.getChildAt(0)).findViewById(R.id.viewCoursePartActivities)).getChildAt(0))
                == R.drawable.ico_activity_completed);
    }

    @Test
    public void lockedCourseAndPackShowTheirPreviewWithBuyButtonAndThePackItsCourses() {
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        card(home.getWindow().getDecorView(), "Deep sleep").performClick();
        Activity locked = Screens.open(nextScreen(home));
        // A locked course only shows its buy button once loading is done, and it binds no parts.
        runUntil(() -> locked.findViewById(R.id.viewBuyButton).getVisibility() == View.VISIBLE);
        assertEquals("Deep sleep", text(locked.getWindow().getDecorView(), R.id.lblCourseTitle));
        assertEquals(0, ((ViewGroup) locked.findViewById(R.id.containerParts)).getChildCount());

        card(home.getWindow().getDecorView(), "Calm pack").performClick();
        Activity pack = Screens.open(nextScreen(home));
        // A pack shows its member courses in card1 and card2 within viewPackCourses, along with
        // the buy button.
        runUntil(() -> pack.findViewById(R.id.viewPackCourses).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pack.findViewById(R.id.viewBuyButton).getVisibility());
        View members = pack.findViewById(R.id.viewPackCourses);
        assertEquals("Deep sleep", text(members.findViewById(R.id.card1), R.id.lblTitle));
        assertEquals("Morning energy", text(members.findViewById(R.id.card2), R.id.lblTitle));
    }

    @Test
    public void aScreenOpenedWithoutItsCourseGoesBackAndFetchesNothing() throws Exception {
        // Built with no intent extras, so the screen has no "course" to show.
        CoursePackView screen = Robolectric.buildActivity(CoursePackView.class).setup().get();
        // The real-time sleep gives any background work a chance to start, and idling the main
        // looper runs what it posted before the checks.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        // No request path begins with "courses", so nothing was fetched for a missing course.
        assertTrue(TestBackend.server().requests().stream().noneMatch(seen -> seen.path().startsWith("courses")));
    }

    @Test
    public void previewAndPartVideosOpenThePlayerWithTheIdOfTheirUrl() {
        // The system connectivity service, whose shadow holds the network callbacks that the video
        // player registers.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        card(home.getWindow().getDecorView(), "Deep sleep").performClick();
        Activity locked = Screens.open(nextScreen(home));
        View play = locked.findViewById(R.id.imgCourseVideoPlayHeader);
        runUntil(() -> play.getVisibility() == View.VISIBLE);
        play.performClick();
        Intent video = nextScreen(locked);
        assertEquals(VIDEO_ID, ((VideoExtra) video.getSerializableExtra("APE_YOUTUBE_VIDEO")).videoId);

        // The host's part: the system reports the network the player waits for, and the player's
        // page reports the YouTube API and the player ready; then the app loads its video.
        WebView web = find(Screens.open(video).getWindow().getDecorView(), WebView.class);
        // The player waits for a network, so each registered callback is told that a shadow
        // network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // The bridge is added to the WebView by the player library; waiting for it makes sure the
        // page is set up before its callbacks are sent.
        runUntil(() -> shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null);
        YouTubePlayerBridge page = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // These two calls take the place of the page's own callbacks: the IFrame API is ready,
        // then the player is ready.
        page.sendYouTubeIFrameAPIReady();
        page.sendReady();
        // The video can be loaded either through evaluated JavaScript or through a loaded URL, so
        // either one containing the id passes.
        runUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(VIDEO_ID)
                || String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(VIDEO_ID));

        // Home is still alive from the start of the test, so its cards can be clicked again.
        card(home.getWindow().getDecorView(), "First steps in mindfulness").performClick();
        Activity unlocked = Screens.open(nextScreen(home));
        ViewGroup parts = unlocked.findViewById(R.id.containerParts);
        runUntil(() -> parts.getChildCount() == 2);
        nextScreen(unlocked); // the course onboarding
        parts.getChildAt(0).findViewById(R.id.viewCourseVideo).performClick();
        Intent partVideo = nextScreen(unlocked);
        assertEquals(VideoPlayerView.class.getName(), partVideo.getComponent().getClassName());
        assertEquals(VIDEO_ID, ((VideoExtra) partVideo.getSerializableExtra("APE_YOUTUBE_VIDEO")).videoId);
    }

    /**
     * Depth-first search in pre-order: it returns the first view of the given type, the root
     * included, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that the completion icon's drawable was created from, so rows can be
     * compared with the two activity icons.
     */
    private static int drawableOf(View activityRow) {
        return shadowOf(((ImageView) activityRow.findViewById(R.id.imgActivityCompleted)).getDrawable()).getCreatedFromResId();
    }
}
