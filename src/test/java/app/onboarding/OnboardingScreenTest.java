/*
 * Tests onboarding screens started from home and from a course pack. setUp stores the server's
 * onboarding sets in preferences, as the splash would, so the screens read them locally. The first
 * test builds HomeView three times to show that the news onboarding starts only on the second
 * launch and stores the viewed version. It then opens that onboarding and closes it with continue.
 * The second test checks that a pack starts its course onboarding with one page. It then opens the
 * "app" set's pages directly and drives the dots, previous and continue, through to home.
 */
package app.onboarding;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Screens;
import app.course.CourseUtils;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.course.CoursePackView;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView;
import onboarding.OnboardingSet;
import onboarding.OnboardingSetParser;
import storage.AppPreferences;

/** Job 6, onboarding: the news onboarding from home, the course onboarding from its pack, and the pager's controls. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreenTest {
    private Context context;
    private String token;

    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        Screens.signInDemo();
        // The token is kept for the onboardings and courses/1 requests.
        token = AppPreferences.getString(context, "KEY_ACCESS_USER_TOKEN");
        // As the splash stores them.
        AppPreferences.putString(context, "KEY_APP_ONBOARDING_DATA", Screens.get("onboardings", token));
    }

    @Test
    public void newsOnboardingOpensOnceWhenTheServersVersionIsNewer() {
        // The first launch shows none; the next shows the news (version 1 > 0 viewed) once.
        assertNull(shadowOf(Robolectric.buildActivity(HomeView.class).setup().get()).getNextStartedActivity());
        // The second launch sees the server's version newer than the one stored as viewed and
        // starts the news screen.
        Intent news = shadowOf(Robolectric.buildActivity(HomeView.class).setup().get()).getNextStartedActivity();
        assertEquals(MyPoOnBoardingView.class.getName(), news.getComponent().getClassName());
        assertTrue(news.getBooleanExtra("NEWS_ONBOARDING", false));
        // Storing "1" as viewed is what stops the third launch below from opening it again.
        assertEquals("1", AppPreferences.getString(context, "KEY_APP_ONBOARDING_NEWS_VIEWED_VERSION"));
        assertNull(shadowOf(Robolectric.buildActivity(HomeView.class).setup().get()).getNextStartedActivity());

        MyPoOnBoardingView page = (MyPoOnBoardingView) Screens.open(news);
        // The page's labels appear only after the pager lays out its first page, so the test polls
        // through text.
        runUntil(() -> text(page, R.id.lblIntroTitle).equals("New: playlists"));
        assertEquals("Put your favourite audios together.", text(page, R.id.lblIntroSubtitle));
        // Its only page: continue closes it and returns to home.
        page.findViewById(R.id.lblContinue).performClick();
        assertTrue(page.isFinishing());
        // Continue on the news page's last page only finishes it, unlike the app set below, whose
        // last continue starts home.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void courseOnboardingOpensFromItsPackAndThePagerShowsDotsAndPrevious() throws Exception {
        // The pack needs a Course extra, parsed here from the server's course JSON just as a card
        // would pass it.
        Intent packIntent = new Intent(context, CoursePackView.class).putExtra("course", CourseUtils.parseCourse(Screens.get("courses/1", token)));
        // Opening the pack at once starts the course onboarding, taken here as the pack's next
        // screen.
        Intent course = nextScreen(Screens.open(packIntent));
        assertEquals(MyPoOnBoardingView.class.getName(), course.getComponent().getClassName());
        assertTrue(course.getBooleanExtra("COURSE_ONBOARDING", false));
        assertEquals(1, ((ArrayList<?>) course.getSerializableExtra("ONBOARDING_DATA")).size());

        // The app set's three pages after registration: dots, previous and continue.
        ArrayList<?> pages = null;
        // Picks the pages of the set whose slug is "app". If no set has that slug, pages stays
        // null.
        for (OnboardingSet set : OnboardingSetParser.parse(new JSONObject(AppPreferences.getString(context, "KEY_APP_ONBOARDING_DATA")))) {
            if (set.slug.equals("app")) {
                pages = set.onboardings;
            }
        }
        MyPoOnBoardingView view = (MyPoOnBoardingView) Screens.open(new Intent(context, MyPoOnBoardingView.class)
                .putExtra("ONBOARDING_DATA", pages).putExtra("APP_ONBOARDING", true));
        View row = view.findViewById(R.id.footerIndicators);
        // The dots are the children of the indicator container's first child, one per page: three
        // here.
        ViewGroup dots = (ViewGroup) ((ViewGroup) row.findViewById(R.id.indicatorContainer)).getChildAt(0);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnPrevious).getVisibility());
        assertEquals(3, dots.getChildCount());
        runUntil(() -> text(view, R.id.lblIntroSubtitle).equals("Short audio courses for calmer days."));

        view.findViewById(R.id.lblContinue).performClick();
        // The pager field is read directly; continue moves from page 0 to page 1.
        assertEquals(1, view.pager.getCurrentItem());
        // The current page's dot is the one drawn with indicator_on_white, checked by the resource
        // it was created from.
        assertEquals(R.drawable.indicator_on_white, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.btnPrevious).performClick();
        assertEquals(0, view.pager.getCurrentItem());
        assertEquals(R.drawable.indicator_on_white, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());

        // From page 0, the three taps go to page 1, then page 2, and the tap on the last page
        // starts home.
        for (int i = 0; i < 3; i++) {
            view.findViewById(R.id.lblContinue).performClick();
        }
        assertEquals(HomeView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the first page's label, "" until the page is laid out. */
    private static String text(MyPoOnBoardingView view, int id) {
        // findViewById gives null until the page is laid out, hence the "" fallback.
        TextView label = view.findViewById(id);
        return label == null ? "" : label.getText().toString();
    }
}
