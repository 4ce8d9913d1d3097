/*
 * Drives the shop screens against a reset TestBackend and a store billing client whose purchases
 * the test registers in advance. The first test moves from the shop's sections to a category tile
 * and its list, tries a buy that the store cancels, then opens a course before the store's prices
 * are loaded and buys it with a registered purchase. Each step passes its intent on through
 * nextScreen and Screens.open, and waits with runUntil wherever the server or the store answers
 * later. The second test checks the list's default content when no category is given.
 */
package app.shop;

import static app.Screens.nextScreen;
import static app.Screens.row;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.Screens;
import app.billing.BillingManager;
import backend.TestBackend;
import com.android.billingclient.api.BillingClient;
import com.sylafen.mypo.R;
import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.view.course.CoursePackView;
import com.sylafen.mypo.view.shop.ShopListView;
import com.sylafen.mypo.view.shop.ShopView;

/** Job 14, shop: sections, a category tile, a locked course's price, an unpaid buy and a registered purchase. */
@RunWith(RobolectricTestRunner.class)
public class ShopPurchaseTest {
    /**
     * Every test needs a fresh backend, no purchase left registered from earlier tests, and the
     * static proVersion flag reset, because a stale value would turn the buy into a success or
     * unlock the course.
     */
    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        TestBackend.reset();
        BillingClient.clearTestPurchases();
        BaseApplication.proVersion = false;
    }

    @Test
    public void shopTileCoursePriceUnpaidBuyAndRegisteredPurchase() throws Exception {
        Screens.signInDemo();
        ShopView shop = Robolectric.buildActivity(ShopView.class).setup().get();
        // The categories become visible only once the shop data has been drawn, so the section
        // checks below wait for that.
        runUntil(() -> shop.findViewById(R.id.viewCategories).getVisibility() == View.VISIBLE);
        // The server's sections: new releases, promotions, free courses and packs.
        assertTrue(texts(shop.findViewById(R.id.viewNews)).contains("Morning energy"));
        assertTrue(texts(shop.findViewById(R.id.viewPromoCourses)).contains("Morning energy"));
        // A promotion strikes the regular price through, and the label stays smoothly drawn.
        int flags = ((TextView) Screens.card(shop.findViewById(R.id.viewPromoCourses), "Morning energy").findViewById(R.id.lblPriceRegular)).getPaintFlags();
        // Only these two bits are masked and compared, so other paint flags on the label may be
        // set without failing the check.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG, flags & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        assertTrue(texts(shop.findViewById(R.id.viewFreeCourses)).contains("First steps in mindfulness"));
        assertTrue(texts(shop.findViewById(R.id.viewPacks)).contains("Calm pack"));

        // The night tile names the category it opens, whose list holds that category's courses.
        assertEquals("Night rituals", ((TextView) shop.findViewById(R.id.lblRitualNight)).getText().toString());
        shop.findViewById(R.id.imgRitualNight).performClick();
        Intent category = nextScreen(shop);
        // The tile passes the category id as the string "2" under the courseCategory extra.
        assertEquals("2", category.getStringExtra("courseCategory"));
        ShopListView list = (ShopListView) Screens.open(category);
        // Row 0 is the list's header with the category name; the course rows follow from row 1.
        assertEquals("Night rituals", ((TextView) row(list, 0).findViewById(R.id.lblListTop)).getText().toString());
        assertEquals("Deep sleep", ((TextView) row(list, 1).findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("Daily rituals", ((TextView) row(list, 2).findViewById(R.id.lblTitle)).getText().toString());

        // An unpaid buy from the card: the store cancels, nothing is reported or shown.
        row(list, 1).findViewById(R.id.btnBuy).performClick();
        // One second of looper time lets the store's cancel callback run before the test checks
        // that nothing changed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestBackend.server().records("purchases").isEmpty());
        // The overlay being GONE shows that the cancelled buy left no progress or alert on the
        // screen.
        assertEquals(View.GONE, list.findViewById(R.id.overlayLayout).getVisibility());

        // The course arrives before the store's prices (as on a cold start): the price still reaches the buy button.
        row(list, 1).findViewById(R.id.containerView).performClick();
        // The intent is captured but not launched, so the test can control when the course screen
        // starts.
        Intent course = nextScreen(list);
        // Clearing the cached store details makes the course screen find no price, as it would
        // before the store has answered.
        BillingManager.inAppDetails.clear();
        // Only create runs here, so the course data can load while the screen has not yet been
        // started or resumed.
        ActivityController<CoursePackView> controller = Robolectric.buildActivity(CoursePackView.class, course).create();
        CoursePackView pack = controller.get();
        TextView price = pack.findViewById(R.id.lblButtonPrice);
        runUntil(() -> pack.findViewById(R.id.viewBuyButton).getVisibility() == View.VISIBLE);
        // The buy button is shown, but its price stays empty until the screen is started and can
        // ask the store.
        assertEquals("", price.getText().toString());
        controller.start().resume().visible();
        // After start, resume and visible the price appears on the button without the course being
        // loaded again.
        runUntil(() -> "9,99 \u20ac".equals(price.getText().toString()));

        // A purchase registered by the test: reported to the server, then the course shows unlocked.
        BillingClient.registerTestPurchase("price_course_m", "inapp");
        // The purchase was registered before the click, so the store reports it as paid and the
        // app reports it to the server.
        pack.findViewById(R.id.viewBuyButton).performClick();
        runUntil(() -> !TestBackend.server().records("purchases").isEmpty());
        JSONObject purchase = TestBackend.server().records("purchases").get(0);
        assertEquals("course", purchase.getString("objectName"));
        // The server receives the object type "course" and the course id as the string "2".
        assertEquals("2", purchase.getString("objectId"));
        // The parts are drawn only for an unlocked course.
        runUntil(() -> ((ViewGroup) pack.findViewById(R.id.containerParts)).getChildCount() > 0);
        // Once unlocked, both the buy button and the overlay are hidden.
        assertEquals(View.GONE, pack.findViewById(R.id.viewBuyButton).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.overlayLayout).getVisibility());
    }

    @Test
    public void aCourseListOpenedWithoutExtrasShowsTheFreeCourses() throws Exception {
        Screens.signInDemo();
        // Built with no intent extras at all, so the list must fall back to a default category.
        ShopListView list = Robolectric.buildActivity(ShopListView.class).setup().get();
        // The header shows the free-courses title, and its first course row follows in row 1.
        assertEquals(list.getString(R.string.categoryFree), ((TextView) row(list, 0).findViewById(R.id.lblListTop)).getText().toString());
        assertEquals("First steps in mindfulness", ((TextView) row(list, 1).findViewById(R.id.lblTitle)).getText().toString());
    }

    /**
     * Collects every TextView's text depth-first in child order; views that are neither a TextView
     * nor a group contribute nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
