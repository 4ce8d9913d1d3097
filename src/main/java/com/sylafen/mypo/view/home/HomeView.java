/*
 * Builds and runs the home screen activity. onCreate inflates the home layout and checks the
 * required child views one by one, binding each sub-layout as it goes. Once all are found, it sets
 * the content view, tag and presenter, calls the base onCreate, and records the current time in
 * NewsOnboardingStore. It then compares the "appnews" onboarding set version in the session data
 * with the stored version, and launches the news onboarding screen when the session's version is
 * higher. onSetupViews sets up the footer, header, menu and an optional warning dialog, and the
 * bind methods fill the card sections and the next-audio banner.
 */
package com.sylafen.mypo.view.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.HeaderBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.LongClickDispatcher;
import app.transition.ActivityTransitions;
import banner.RedeemBannerBinding;
import app.course.layout.BaseActivity;
import app.course.layout.MenuClickHandler;
import clicks.ActionClickListener;
import app.util.UiHelper;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView;
import dialogs.AcceptClickListener;
import errors.VersionReadException;
import viewbinding.FooterBinding;
import app.media.ImageUrlResolver;
import java.util.ArrayList;
import app.audio.NextAudio;
import onboarding.OnboardingSet;
import onboarding.OnboardingSetParser;
import org.json.JSONObject;
import databinding.CreatePlaylistBinding;
import app.prefs.PreferencesSerializer;
import app.home.HomePresenter;
import provider.ContextProvider;
import ui.ScreenDecor;
import app.session.AuthTokens;
import app.session.SessionManager;
import shop.ShopButtonBinder;
import storage.AppPreferences;
import storage.VersionStore;
import store.NewsOnboardingStore;
import kotlin.text.StringsKt;
import app.misc.CompatHelper;

/**
 * Home activity whose onCreate refuses to continue unless every required layout child exists, and
 * whose bind helpers fill the sections once data is available.
 */
public final class HomeView extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Each nested check stores the id it is about to look up in i before the lookup. If any lookup
     * fails, control falls out of the nesting to the final throw, whose message names the first
     * missing view. For example, if the footer is absent, i holds R.id.footer when the nesting
     * ends, so the exception names the footer resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // View binding
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Content is the first view checked; it is only tested for presence and never bound.
        int i = R.id.content;
        if ((LinearLayout) UiHelper.findChildViewById(root, R.id.content) != null) {
            i = R.id.footer;
            View footer = UiHelper.findChildViewById(root, R.id.footer);
            if (footer != null) {
                FooterBinding.bind(footer);
                i = R.id.header;
                View header = UiHelper.findChildViewById(root, R.id.header);
                if (header != null) {
                    HeaderBinding.bind(header);
                    i = R.id.imgHomeHeader;
                    if ((ImageView) UiHelper.findChildViewById(root, R.id.imgHomeHeader) != null) {
                        // Assumes the inflated root is a RelativeLayout; any other root type
                        // throws ClassCastException here. This root is later passed to
                        // setContentView.
                        RelativeLayout rootView = (RelativeLayout) root;
                        i = R.id.scrollView;
                        if ((ScrollView) UiHelper.findChildViewById(root, R.id.scrollView) != null) {
                            i = R.id.viewBannerRedeemCode;
                            View bannerRedeemCode = UiHelper.findChildViewById(root, R.id.viewBannerRedeemCode);
                            if (bannerRedeemCode != null) {
                                RedeemBannerBinding.bind(bannerRedeemCode);
                                i = R.id.viewBannerSubscribe;
                                View bannerSubscribe = UiHelper.findChildViewById(root, R.id.viewBannerSubscribe);
                                if (bannerSubscribe != null) {
                                    com.sylafen.mypo.databinding.ActivityListBinding.bindBannerSubscribe(bannerSubscribe);
                                    i = R.id.viewBottomButton;
                                    View bottomButton = UiHelper.findChildViewById(root, R.id.viewBottomButton);
                                    if (bottomButton != null) {
                                        PreferencesSerializer.bindButtonLayout(bottomButton);
                                        i = R.id.viewFeaturedCourses;
                                        View featuredCourses = UiHelper.findChildViewById(root, R.id.viewFeaturedCourses);
                                        if (featuredCourses != null) {
                                            PreferencesSerializer.bindSectionPager3(featuredCourses);
                                            i = R.id.viewMayInterest;
                                            View mayInterest = UiHelper.findChildViewById(root, R.id.viewMayInterest);
                                            if (mayInterest != null) {
                                                PreferencesSerializer.bindSectionPager4(mayInterest);
                                                i = R.id.viewMyCourses;
                                                View myCourses = UiHelper.findChildViewById(root, R.id.viewMyCourses);
                                                if (myCourses != null) {
                                                    PreferencesSerializer.bindSectionPager2(myCourses);
                                                    i = R.id.viewNextAudio;
                                                    // The next-audio banner is looked up through i,
                                                    // which already holds R.id.viewNextAudio, so a miss
                                                    // reports that id.
                                                    View view = UiHelper.findChildViewById(root, i);
                                                    if (view != null) {
                                                        // i2 tracks the ids checked inside the next-audio
                                                        // banner, and view2 stays null unless both title
                                                        // labels exist. A null view2 therefore means one of
                                                        // three lookups failed, and i2 names which one. For
                                                        // example, if lblTitleSmall is missing, view2 stays
                                                        // null and the exception names lblTitleSmall.
                                                        int i2 = R.id.lblTitleBig;
                                                        View view2 = null;
                                                        if ((TextView) UiHelper.findChildViewById(view, i2) != null) {
                                                            i2 = R.id.lblTitleSmall;
                                                            if ((TextView) UiHelper.findChildViewById(view, i2) != null) {
                                                                i2 = R.id.progressContainer;
                                                                view2 = UiHelper.findChildViewById(view, i2);
                                                            }
                                                        }
                                                        if (view2 == null) {
                                                            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i2));
                                                        }
                                                        // The play button is searched inside
                                                        // progressContainer, not directly inside the banner,
                                                        // so it must be nested there.
                                                        if ((Button) UiHelper.findChildViewById(view2, R.id.btnPlay) == null) {
                                                            throw new NullPointerException("Missing required view with ID: " + view2.getResources().getResourceName(R.id.btnPlay));
                                                        }
                                                        // Both casts require RelativeLayout types; a banner
                                                        // or progress container of another type throws
                                                        // ClassCastException.
                                                        RelativeLayout progressContainer = (RelativeLayout) view2;
                                                        RelativeLayout nextAudioBanner = (RelativeLayout) view;

                                                        i = R.id.viewOffset;
                                                        // The offset view is only tested for presence, not
                                                        // bound.
                                                        if (UiHelper.findChildViewById(root, R.id.viewOffset) != null) {
                                                            i = R.id.viewPacks;
                                                            View packs = UiHelper.findChildViewById(root, R.id.viewPacks);
                                                            if (packs != null) {
                                                                PreferencesSerializer.bindSectionPager5(packs);
                                                                i = R.id.viewRituals;
                                                                View rituals = UiHelper.findChildViewById(root, R.id.viewRituals);
                                                                if (rituals != null) {
                                                                    CreatePlaylistBinding.bindTiles(rituals);
                                                                    i = R.id.viewShopButton;
                                                                    View shopButton = UiHelper.findChildViewById(root, R.id.viewShopButton);
                                                                    if (shopButton != null) {
                                                                        ShopButtonBinder.bind(shopButton);
                                                                        i = R.id.viewWhereToStart;
                                                                        View whereToStart = UiHelper.findChildViewById(root, R.id.viewWhereToStart);
                                                                        if (whereToStart != null) {
                                                                            PreferencesSerializer.bindSectionPager1(whereToStart);
                                                                            // The content view, tag and presenter are all set
                                                                            // before super.onCreate, so they are already
                                                                            // assigned when the base class runs.
                                                                            setContentView(rootView);
                                                                            tag = "HomeView";
                                                                            presenter = new HomePresenter(this, 0);
                                                                            super.onCreate(savedInstanceState);

                                                                            // The timestamp is written on every creation of this
                                                                            // screen, and a store failure is only logged, so the
                                                                            // screen still opens.
                                                                            long actualTimeMillis = System.currentTimeMillis();
                                                                            try {
                                                                                new NewsOnboardingStore(this).saveLastCheckTimestamp(actualTimeMillis);
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            showOverlay();

                                                                            // NEWS ONBOARDING
                                                                            // Version of the "appnews" onboarding set, 0 when missing or unreadable
                                                                            int serverNewsVersion = 0;
                                                                            // Reads the session's onboarding JSON and keeps the
                                                                            // version of the first set whose slug equals
                                                                            // "appnews", compared with case sensitivity. Blank
                                                                            // data skips parsing. Malformed JSON, or a
                                                                            // non-numeric version that makes parseInt throw, is
                                                                            // caught and leaves serverNewsVersion at 0.
                                                                            try {
                                                                                if (!StringsKt.isBlank(SessionManager.getOnboardingData(this))) {
                                                                                    JSONObject object = new JSONObject(SessionManager.getOnboardingData(this));
                                                                                    for (Object item : OnboardingSetParser.parse(object)) {
                                                                                        OnboardingSet onboardingSet = (OnboardingSet) item;
                                                                                        if (StringsKt.equals(onboardingSet.slug, "appnews", false)) {
                                                                                            serverNewsVersion = Integer.parseInt(onboardingSet.version);
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }

                                                                            boolean firstTimeOpening = false;
                                                                            // The news check below runs only when this key
                                                                            // already reads true. Otherwise the key is written
                                                                            // as true and this launch counts as the first, so
                                                                            // no news onboarding is shown.
                                                                            if (AppPreferences.getBoolean(this, "KEY_FIRST_TIME_APP_OPENING")) {
                                                                                firstTimeOpening = false;
                                                                            } else {
                                                                                AppPreferences.putBoolean(this, "KEY_FIRST_TIME_APP_OPENING", true);
                                                                                firstTimeOpening = true;
                                                                            }
                                                                            if (!firstTimeOpening) {
                                                                                // Both log lines use the AuthTokens class's simple
                                                                                // name as their tag.
                                                                                String logTag = AuthTokens.class.getSimpleName();
                                                                                int oldVersion;
                                                                                // A VersionReadException gives 0, and any other
                                                                                // exception, including one from building the store,
                                                                                // is logged and also gives 0. This value only feeds
                                                                                // the log line below.
                                                                                try {
                                                                                    VersionStore store = new NewsOnboardingStore(this);
                                                                                    try {
                                                                                        oldVersion = store.getSavedVersion();
                                                                                    } catch (VersionReadException e) {
                                                                                        oldVersion = 0;
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                    oldVersion = 0;
                                                                                }
                                                                                Log.i(logTag, "-> NewsOnboardingVersion version = " + serverNewsVersion + " saved version = " + oldVersion);

                                                                                int savedVersion;
                                                                                // The saved version is read again for the
                                                                                // comparison, with the same fallback to 0 on any
                                                                                // failure.
                                                                                try {
                                                                                    VersionStore store = new NewsOnboardingStore(this);
                                                                                    try {
                                                                                        savedVersion = store.getSavedVersion();
                                                                                    } catch (VersionReadException e) {
                                                                                        savedVersion = 0;
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                    savedVersion = 0;
                                                                                }

                                                                                // For example, a session version of 3 against a
                                                                                // saved 2 stores 3 and opens the onboarding; on the
                                                                                // next launch 3 against 3 opens nothing. When the
                                                                                // session has no readable "appnews" version, the
                                                                                // value is 0, which never exceeds a saved version of
                                                                                // 0 or more.
                                                                                if (serverNewsVersion > savedVersion) {
                                                                                    Log.i(AuthTokens.class.getSimpleName(), "-> NewsOnboardingVersion new saved version = " + serverNewsVersion);
                                                                                    // The new version is saved before the onboarding is
                                                                                    // launched. If the save fails, it is only logged and
                                                                                    // the stored version stays unchanged, so the same
                                                                                    // news would be shown again on the next launch.
                                                                                    try {
                                                                                        new NewsOnboardingStore(this).saveVersion(serverNewsVersion);
                                                                                    } catch (Exception e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                    Intent intent = new Intent(this, MyPoOnBoardingView.class);
                                                                                    // data stays null if the "appnews" set is not found
                                                                                    // or parsing fails, and the null is still put in the
                                                                                    // intent. The session JSON is parsed a second time
                                                                                    // here rather than reused from the version lookup.
                                                                                    ArrayList data = null;
                                                                                    try {
                                                                                        if (!StringsKt.isBlank(SessionManager.getOnboardingData(this))) {
                                                                                            JSONObject object = new JSONObject(SessionManager.getOnboardingData(this));
                                                                                            for (Object item : OnboardingSetParser.parse(object)) {
                                                                                                OnboardingSet onboardingSet = (OnboardingSet) item;
                                                                                                if (StringsKt.equals(onboardingSet.slug, "appnews", false)) {
                                                                                                    data = onboardingSet.onboardings;
                                                                                                    break;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    } catch (Exception e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                    // A raw ArrayList is passed through the Serializable
                                                                                    // overload of putExtra.
                                                                                    intent.putExtra("ONBOARDING_DATA", data);
                                                                                    intent.putExtra("NEWS_ONBOARDING", true);
                                                                                    // The onboarding activity is started on top of this
                                                                                    // screen, and the slide-in transition is applied
                                                                                    // right after startActivity.
                                                                                    startActivity(intent);
                                                                                    ActivityTransitions.slideIn(this);
                                                                                }
                                                                            }

                                                                            // Returning here skips the throw below, which is
                                                                            // reached only when some required view lookup
                                                                            // failed.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first missing view, so getResourceName turns it into a readable
        // resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }

    /**
     * Configures the chrome of the screen: root lookup, navigation and status bar colours, footer
     * with index 0, header with both flags false, and the menu.
     */
    @Override
    public final void onSetupViews() {
        findRootView();
        ScreenDecor.colorNavigationBar(this);
        setupFooter(0);
        ScreenDecor.colorStatusBar(this);
        setupHeader(false, false);
        setupMenu();

        // btnHeaderCenter gets both a long-click dispatcher (code 1) and a menu click handler
        // (code 0). Each lookup is null-checked, so a layout without this button simply gets no
        // listeners.
        View headerView = findViewById(R.id.btnHeaderCenter);
        if (headerView != null) {
            headerView.setOnLongClickListener(new LongClickDispatcher(this, 1));
        }

        headerView = findViewById(R.id.btnHeaderCenter);
        if (headerView != null) {
            headerView.setOnClickListener(new MenuClickHandler(this, 0));
        }

        // When the session has a pre URL, a dialog that cannot be cancelled is shown.
        // setCancelable(false) blocks dismissal by back press or outside touch, so only the accept
        // button closes it. Any exception from building or showing the dialog is logged and the
        // setup continues.
        if (SessionManager.hasPreUrl(this)) {
            String warningMessage = getString(R.string.preWarning);
            String warningAccept = getString(R.string.accept);
            String warningPreTitle = getString(R.string.preWarningTitle);
            try {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(warningPreTitle)
                        .setMessage(warningMessage)
                        .setPositiveButton(warningAccept, new AcceptClickListener()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires lblSectionTitle and viewPager1 inside view. A missing title label makes the
     * cast-and-call throw NullPointerException before the section is bound. It is the only binder
     * that passes true in the third flag position.
     */
    public static void bindWhereToStart(View view, ArrayList whereToStart, String title) {
        ViewPager pager;

        // Only this section overrides its background and title colour.
        view.setBackgroundColor(Color.TRANSPARENT);
        ((TextView)view.findViewById(R.id.lblSectionTitle)).setTextColor(Color.WHITE);

        pager = view.findViewById(R.id.viewPager1);
        // The section binders share CompatHelper.bindCardsSection and differ only in the pager id
        // and the flags.
        CompatHelper.bindCardsSection(view, pager, whereToStart, title, false, false, true, false, false);
    }

    /**
     * Uses viewPager3 and sets only the first flag, the same flag pattern bindMyCourses uses.
     */
    public static void bindFeaturedCourses(View view, ArrayList featuredCourses, String title) {
        ViewPager pager;
        pager = view.findViewById(R.id.viewPager3);
        CompatHelper.bindCardsSection(view, pager, featuredCourses, title, true, false, false, false, false);
    }

    /**
     * Uses viewPager4 with every flag false; unlike the static binders, it is an instance method.
     */
    public final void bindMayInterest(View view, ArrayList mayInterest, String title) {
        ViewPager pager;
        pager = view.findViewById(R.id.viewPager4);
        CompatHelper.bindCardsSection(view, pager, mayInterest, title, false, false, false, false, false);
    }

    /**
     * Uses viewPager2 with only the first flag set, matching the featured-courses pattern but with
     * a different pager.
     */
    public static void bindMyCourses(View view, ArrayList courses, String title) {
        ViewPager pager;
        pager = view.findViewById(R.id.viewPager2);
        CompatHelper.bindCardsSection(view, pager, courses, title, true, false, false, false, false);
    }

    /**
     * The banner is filled only when audio is non-null and both bigTitle and smallTitle are
     * non-empty. Otherwise nothing is changed, and the banner keeps whatever visibility it already
     * had. For example, bigTitle "A" with an empty smallTitle does nothing. The variable
     * isTitleBigEmpty is reused after the first test to mean that the small title is present.
     */
    public final void bindNextAudio(View view, NextAudio audio) {
        boolean isTitleBigEmpty = TextUtils.isEmpty(audio != null ? audio.bigTitle : null);

        if (!isTitleBigEmpty) {
            isTitleBigEmpty = !TextUtils.isEmpty(audio != null ? audio.smallTitle : null);
            if (isTitleBigEmpty) {
                ((TextView)view.findViewById(R.id.lblTitleSmall)).setText(audio != null ? audio.smallTitle : null);
                ((TextView)view.findViewById(R.id.lblTitleBig)).setText(audio != null ? audio.bigTitle : null);

                // The header image is found on the activity, not inside the banner. Its URL is
                // resolved with the context from ContextProvider before loading.
                CompatHelper.loadImage((ImageView)findViewById(R.id.imgHomeHeader), ImageUrlResolver.resolveUrl(ContextProvider.get(), audio != null ? audio.imageUrl : null));

                view.setVisibility(View.VISIBLE);

                // Four click targets share ActionClickListener, each with its own code from 0 to
                // 3. The banner and the play button pass the activity first, while both title
                // labels pass the audio first.
                view.setOnClickListener(new ActionClickListener(this, audio, 0));
                ((TextView)view.findViewById(R.id.lblTitleSmall)).setOnClickListener(new ActionClickListener(audio, this, 1));
                ((TextView)view.findViewById(R.id.lblTitleBig)).setOnClickListener(new ActionClickListener(audio, this, 2));
                ((Button)view.findViewById(R.id.btnPlay)).setOnClickListener(new ActionClickListener(this, audio, 3));

                // audio is known to be non-null here because both title checks passed. The
                // progress is cast to int, so a fractional value such as 42.9 becomes 42 before
                // animating.
                BaseActivity.animateProgress(view, (int) audio.progress);
            }
        }
    }

}
