/*
 * Builds a pager of onboarding fragments in onCreate and then wires its footer row in
 * onPostCreate. onCreate makes one fragment per entry when the ONBOARDING_DATA extra is an
 * ArrayList, and otherwise three fragments with no item. It flags the first and last page of
 * either set and hands the pages to an adapter on the pager. onPostCreate depends on the pager and
 * adapter that onCreate leaves in place. loadYouTubePlayer starts the player activity with an
 * extra built from the video string.
 */
package tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.ArrayList;

import adapters.OnboardingPagerAdapter;
import app.onboarding.OnboardingFragment;
import app.prefs.PreferencesSerializer;
import app.transition.ActivityTransitions;
import app.video.VideoExtra;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.video.VideoPlayerView;
import indicator.IndicatorHelper;
import onboarding.OnboardingItem;
import ui.listeners.PagerPrevListener;
import ui.listeners.TabLayoutListener;

/**
 * Host of the onboarding pages (layout activity_onboarding): one page per OnboardingItem of the
 * ONBOARDING_DATA extra, or the three tutorial pages without it. Subclasses decide the colours and
 * what the continue button does.
 */
public abstract class BaseOnBoardingView extends AppCompatActivity {
    public boolean isReady;
    /**
     * Read in onPostCreate, so a subclass must set it in its own onCreate for it to take effect
     * there.
     */
    public boolean isNavigationEnabled;
    /**
     * Also read in onPostCreate; together with isNavigationEnabled it decides whether the footer
     * row is visible.
     */
    public boolean isBackEnabled;
    public boolean isAnimating;
    public View skipView;
    public View progressView;
    /**
     * Set in onCreate and given its adapter there; the dots and the previous control in
     * onPostCreate both rely on that adapter being present.
     */
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, which search the views of this layout.
        setContentView(R.layout.activity_onboarding);
        skipView = findViewById(R.id.skipView);
        progressView = findViewById(R.id.progressView);
        pager = findViewById(R.id.view_pager);

        ArrayList<OnboardingFragment> pages = new ArrayList<>();
        @SuppressWarnings("deprecation")
        Serializable data = getIntent().getSerializableExtra("ONBOARDING_DATA");
        // An absent extra, or any value that is not an ArrayList, falls through to the three
        // default pages.
        if (data instanceof ArrayList) {
            ArrayList<?> items = (ArrayList<?>) data;
            // An empty list gives no pages at all; each element is cast to OnboardingItem, so an
            // element of another type throws ClassCastException.
            for (int i = 0; i < items.size(); i++) {
                // For four items the pages get indexes 0 to 3, with the first flag true only at 0
                // and the last flag true only at 3.
                pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, i,
                        (OnboardingItem) items.get(i), false, i == 0, i == items.size() - 1));
            }
        } else {
            // Without data the same layout is used for three pages with a null item; index 0 is
            // first and index 2 is last.
            for (int i = 0; i < 3; i++) {
                pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, i,
                        null, false, i == 0, i == 2));
            }
        }
        // Keeps every page in memory beside the current one, e.g. three pages give a limit of 3;
        // an empty list still sets the limit to 1.
        pager.setOffscreenPageLimit(Math.max(1, pages.size()));
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), pages));
    }

    /**
     * Runs after the subclass's onCreate has set the flags: isNavigationEnabled shows the page dots,
     * isBackEnabled the previous control, in the indicator row the card pagers use. The continue
     * button moves forward, so the row's next control stays hidden.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View row = findViewById(R.id.footerIndicators);
        if (isNavigationEnabled) {
            IndicatorHelper dots = new IndicatorHelper(1);
            dots.container = (LinearLayout) View.inflate(this, R.layout.default_indicator, null);
            ((FrameLayout) row.findViewById(R.id.indicatorContainer)).addView(dots.container);
            // One dot per adapter page; the same on and off drawables go to the listener below, so
            // both draw the same states.
            dots.setup(pager.getAdapter().getCount(), R.drawable.indicator_on_white, R.drawable.indicator_off_white);
            // Registered on the pager so its page changes reach the dots.
            pager.addOnPageChangeListener(new TabLayoutListener(dots, R.drawable.indicator_on_white, R.drawable.indicator_off_white, 0));
        }
        TextView previous = row.findViewById(R.id.btnPrevious);
        previous.setVisibility(isBackEnabled ? View.VISIBLE : View.INVISIBLE);
        // Copies the continue label's current colour, so the previous control matches whatever
        // colour the subclass gave that label.
        previous.setTextColor(((TextView) findViewById(R.id.lblContinue)).getCurrentTextColor());
        previous.setOnClickListener(new PagerPrevListener(pager, 0));
        row.findViewById(R.id.btnNext).setVisibility(View.GONE);
        // INVISIBLE keeps the row's space in the layout when both flags are off, so the page area
        // does not resize.
        row.setVisibility(isNavigationEnabled || isBackEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    /** Plays a page's video in the app's YouTube player. */
    public void loadYouTubePlayer(String video) {
        startActivity(new Intent(this, VideoPlayerView.class)
                .putExtra("APE_YOUTUBE_VIDEO", new VideoExtra(ActivityTransitions.getVideoId(video))));
        ActivityTransitions.slideIn(this);
    }
}
