/*
 * Drives the subscription screen against a reset TestBackend with the demo user signed in,
 * checking its prices, the monthly/annual card switch, the pager's dot indicators and both
 * outcomes of subscribing. The store's answer decides the outcome: with nothing registered the
 * subscribe is cancelled and nothing changes, while a purchase registered before the screen is
 * built leads to the purchased alert and a new home task. Prices arrive asynchronously, so each
 * test waits for them before reading labels. The last test checks the static price formatter
 * removeZeroDecimals on its own.
 */
package app.shop;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.Screens;
import backend.TestBackend;
import com.android.billingclient.api.BillingClient;
import com.sylafen.mypo.R;
import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.shop.SubscriptionView;

/** Job 15, subscription: prices, the card switch, page dots, an unpaid and a registered subscribe. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Clearing registered purchases and the static proVersion flag keeps one test's subscription
     * from affecting another; signing in comes last, on the fresh backend.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        BillingClient.clearTestPurchases();
        BaseApplication.proVersion = false;
        Screens.signInDemo();
    }

    @Test
    public void pricesCardSwitchPageDotsAndAnUnpaidSubscribeThatChangesNothing() {
        SubscriptionView screen = Robolectric.buildActivity(SubscriptionView.class).setup().get();
        TextView buttonPrice = screen.findViewById(R.id.lblSubscriptionButtonPrice);
        // The annual card is selected by default, so the button first shows the price per year.
        runUntil(() -> "9,99 \u20ac/ year".equals(buttonPrice.getText().toString()));
        assertEquals("9,99 \u20ac", text(screen, R.id.lblMonthlyPrice));
        assertEquals("9,99 \u20ac", text(screen, R.id.lblAnnualPriceAnual));
        // 0.83 matches the annual 9.99 over twelve months, 0.8325, cut to two decimals.
        assertEquals("0.83 \u20ac", text(screen, R.id.lblAnnualPriceMonth));

        // Selecting a card rewrites the button price and the billing-period and try-it labels for
        // that period.
        screen.findViewById(R.id.containerMonthly).performClick();
        assertEquals("9,99 \u20ac/ month", buttonPrice.getText().toString());
        assertEquals(screen.getString(R.string.subscriptionBillingStartPeriod), text(screen, R.id.lblSubscriptionCardsBillingPeriod));
        screen.findViewById(R.id.containerAnnual).performClick();
        assertEquals("9,99 \u20ac/ year", buttonPrice.getText().toString());
        assertEquals(screen.getString(R.string.subscriptionTryItAnnual), text(screen, R.id.lblSubscriptionTryIt));

        // The pager's controls show, and the current page's dot is the "on" one.
        View footer = screen.findViewById(R.id.footerIndicators);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // The dots are the children of the indicator container's first child, one per pager page,
        // so four dots mean four pages.
        ViewGroup dots = (ViewGroup) ((ViewGroup) footer.findViewById(R.id.indicatorContainer)).getChildAt(0);
        assertEquals(4, dots.getChildCount());
        assertDot(screen, dots, 0, R.drawable.indicator_on);
        assertDot(screen, dots, 1, R.drawable.indicator_off);
        footer.findViewById(R.id.btnNext).performClick();
        // The page change is animated on the main looper, so a second of idle time lets it finish
        // before the position and dots are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertDot(screen, dots, 0, R.drawable.indicator_off);
        assertDot(screen, dots, 1, R.drawable.indicator_on);

        // Unpaid: the store cancels, no alert and no premium.
        screen.findViewById(R.id.btnSubscribe).performClick();
        // With no registered purchase the store cancels, so neither the alert appears nor does
        // proVersion become true.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(View.VISIBLE, screen.findViewById(R.id.layoutAlertDialog).getVisibility());
        assertEquals(false, BaseApplication.proVersion);
    }

    @Test
    public void registeredSubscriptionShowsAlert122WhichOpensHome() {
        // Registered before the screen is built, so the store reports this monthly subscription as
        // bought.
        BillingClient.registerTestPurchase("price_sub_m", "subs");
        SubscriptionView screen = Robolectric.buildActivity(SubscriptionView.class).setup().get();
        // "-" is the label's text until the store's prices arrive, so the subscribe is pressed
        // only after that.
        runUntil(() -> !"-".equals(text(screen, R.id.lblMonthlyPrice)));
        screen.findViewById(R.id.containerMonthly).performClick();
        screen.findViewById(R.id.btnSubscribe).performClick();
        View alert = screen.findViewById(R.id.layoutAlertDialog);
        runUntil(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.subscriptionPurchased), text(screen, R.id.lblAlertMessage));

        screen.findViewById(R.id.btnYesOneButton).performClick();
        Intent home = nextScreen(screen);
        assertEquals(HomeView.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags are set, so home starts a new task and the screens before it are
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void removeZeroDecimalsDropsOnlyZeroDecimals() {
        // Zero decimals after a comma or a point are removed along with their separator: "9,00"
        // gives "9" and "4.0" gives "4".
        assertEquals("9 \u20ac", SubscriptionView.removeZeroDecimals("9,00 \u20ac"));
        assertEquals("4 \u20ac", SubscriptionView.removeZeroDecimals("4.0 \u20ac"));
        // In "1.000,00" only the trailing ",00" goes, and the "1.000" thousands group is left
        // whole.
        assertEquals("1.000 \u20ac", SubscriptionView.removeZeroDecimals("1.000,00 \u20ac"));
        // Decimals that are not all zero stay, as in "10,05" and "4.09".
        assertEquals("10,05 \u20ac", SubscriptionView.removeZeroDecimals("10,05 \u20ac"));
        assertEquals("4.09 \u20ac", SubscriptionView.removeZeroDecimals("4.09 \u20ac"));
        // With the symbol in front, "10.50" is kept whole, so a single trailing zero is not
        // dropped when other digits remain.
        assertEquals("\u20ac10.50", SubscriptionView.removeZeroDecimals("\u20ac10.50"));
    }

    private static String text(SubscriptionView screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertDot(SubscriptionView screen, ViewGroup dots, int index, int drawable) {
        // Each getDrawable call makes a new instance, so the test compares their shared constant
        // state to tell the on and off images apart.
        assertEquals(screen.getDrawable(drawable).getConstantState(), ((ImageView) dots.getChildAt(index)).getDrawable().getConstantState());
    }
}
