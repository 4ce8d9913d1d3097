package tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import onboarding.OnboardingItem;

/**
 * Host of the onboarding pages (layout activity_onboarding): one page per OnboardingItem of the
 * ONBOARDING_DATA extra, or the three tutorial pages without it. Subclasses decide the colours and
 * what the continue button does.
 */
public abstract class BaseOnBoardingView extends AppCompatActivity {
    public boolean isReady;
    public boolean isNavigationEnabled;
    public boolean isBackEnabled;
    public boolean isAnimating;
    public View skipView;
    public View progressView;
    public ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        skipView = findViewById(R.id.skipView);
        progressView = findViewById(R.id.progressView);
        pager = findViewById(R.id.view_pager);

        ArrayList<OnboardingFragment> pages = new ArrayList<>();
        @SuppressWarnings("deprecation")
        Serializable data = getIntent().getSerializableExtra("ONBOARDING_DATA");
        if (data instanceof ArrayList) {
            ArrayList<?> items = (ArrayList<?>) data;
            for (int i = 0; i < items.size(); i++) {
                pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, i,
                        (OnboardingItem) items.get(i), false, i == 0, i == items.size() - 1));
            }
        } else {
            for (int i = 0; i < 3; i++) {
                pages.add(PreferencesSerializer.newOnboardingFragment(R.layout.item_subscription_onboarding, i,
                        null, false, i == 0, i == 2));
            }
        }
        pager.setOffscreenPageLimit(Math.max(1, pages.size()));
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), pages));
    }

    /** Plays a page's video in the app's YouTube player. */
    public void loadYouTubePlayer(String video) {
        startActivity(new Intent(this, VideoPlayerView.class)
                .putExtra("APE_YOUTUBE_VIDEO", new VideoExtra(ActivityTransitions.getVideoId(video))));
        ActivityTransitions.slideIn(this);
    }
}
