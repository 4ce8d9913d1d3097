/*
 * Handles the result of the home request sent by HomePresenter.loadHome and fills the home screen
 * from it. A failure either starts a token refresh, when it is an auth error, or goes to the
 * screen controller; both paths use id 5. A success stores the raw body under two preference keys
 * and reads its "item" object. The first success, while the presenter's category is null, builds a
 * HomeData, stores it there, and sets up every section, banner and listener. Each later success
 * parses the lists itself, swaps them into that HomeData in place, and rebinds only the list
 * sections, next audio and packs.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sylafen.mypo.R;
import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.view.home.HomeView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.AccountPresenter;
import app.session.ResultListener;
import di.AppComponent;
import app.course.layout.BaseActivity;
import app.audio.NextAudio;
import app.audio.RitualLookup;
import app.audio.RitualAudio;
import app.course.CourseUtils;
import app.listeners.PlaylistClickListener;
import app.listeners.RitualClickListener;
import app.media.MediaFile;
import home.HomeConstants;
import home.HomeData;
import com.androidnetworking.error.ANError;
import app.session.SessionManager;
import app.util.ViewUtils;
import util.JsonUtils;
import storage.AppPreferences;

public final class HomeResponseHandler implements ResultListener {
    /**
     * The presenter whose category holds the HomeData built and updated here, and whose view is
     * cast to HomeView.
     */
    public final HomePresenter presenter;

    @Override
    public final void onError(ANError error) {
        HomePresenter homePresenter = this.presenter;
        homePresenter.getClass();
        // AccountPresenter.isAuthError picks the path. Id 5 is also the event on which
        // HomePresenter.dispatchEvent calls loadHome for a home presenter.
        if (AccountPresenter.isAuthError(error)) {
            homePresenter.refreshUserToken(homePresenter.getContext(), 5, null);
        } else {
            homePresenter.screenController.handleEvent(error, 5);
        }
    }

    @Override
    public final void onResponse(String response) {
        String responseStr = response;
        SessionManager sessionManager = AppComponent.getSessionManager();
        HomePresenter homePresenter = this.presenter;
        Context context = homePresenter.getContext();
        sessionManager.getClass();
        // The same raw body is written under both keys before any parsing, so it stays stored even
        // if a later step throws. A null body skips both writes but is still handed to
        // JsonUtils.parse.
        if (responseStr != null) {
            AppPreferences.putString(context, "KEY_USER_DATA", responseStr);
        }
        SessionManager sessionManager1 = AppComponent.getSessionManager();
        Context context1 = homePresenter.getContext();
        sessionManager1.getClass();
        if (responseStr != null) {
            AppPreferences.putString(context1, "KEY_LAST_LOGGED_USER_DATA", responseStr);
        }
        // A home presenter's category starts null, since the constructor only sets it for type 1,
        // so the first response takes the second block below. Anything other than a HomeData here
        // throws ClassCastException.
        HomeData category = (HomeData) homePresenter.category;
        BaseActivity view = homePresenter.view;
        if (category != null) {
            // The HomeConstants value is fetched and only checked for null by getClass(); nothing
            // else in this method uses it.
            HomeConstants homeConstants = (HomeConstants) HomeConstants.lazyValue.getValue();
            homeConstants.getClass();
            // The get calls below read fields whose values are not kept. Only the arrays and
            // objects read further down feed the screen.
            JSONObject parsedJson = JsonUtils.parse(responseStr);
            JSONObject item = JsonUtils.getObject(parsedJson, "item");
            JsonUtils.getInt(item, "id");
            JsonUtils.getInt(item, "tempId");
            JsonUtils.getString(item, "datetime_c");
            JsonUtils.getString(item, "datetime_u");
            JsonUtils.getString(item, "name");
            JsonUtils.getString(item, "email");
            JsonUtils.getString(item, "password");
            JsonUtils.getString(item, "location");
            JsonUtils.getString(item, "latitude");
            JsonUtils.getString(item, "longitude");
            JsonUtils.getString(item, "gender");
            JsonUtils.getString(item, "enterprise");
            JsonUtils.getString(item, "birthdate");
            JsonUtils.getString(item, "facebook");
            JsonUtils.getString(item, "twitter");
            JsonUtils.getString(item, "instagram");
            JsonUtils.getString(item, "premiumType");
            JsonUtils.getString(item, "premiumEndDate");
            JsonUtils.getBoolean(item, "isPremium");
            JsonUtils.getString(item, "questionCountdown");
            JsonUtils.getString(item, "commitment");
            JSONObject imageJson = JsonUtils.getObject(item, "image");
            MediaFile image = new MediaFile(imageJson);
            JsonUtils.getString(item, "facebookToken");
            JsonUtils.getString(item, "googleToken");
            JsonUtils.getString(item, "appleToken");
            JsonUtils.getString(item, "newsletter");
            JsonUtils.getString(item, "enterpriseTxt");
            JsonUtils.getString(item, "status");
            JsonUtils.getInt(item, "sessions");
            JsonUtils.getInt(item, "wellnessMinutes");
            JsonUtils.getInt(item, "completedCourses");
            JsonUtils.getString(item, "homeTitle");
            // Everything from here to the packs is parsed into new local lists before category is
            // touched. So an exception while parsing leaves the earlier home data as it was.
            RitualLookup ritualLookup = (RitualLookup) RitualLookup.instance.getValue();
            JSONArray ritualsJson = JsonUtils.getArray(item, "rituals");
            ritualLookup.getClass();
            ArrayList rituals = new ArrayList();
            // Each rituals element must be a JSON object. Otherwise getJSONObject throws
            // JSONException, which sneakyThrow passes on unchecked and which ends the whole
            // update. An empty array gives an empty list, which then empties category.rituals.
            int i2 = 0;
            int ritualCount = ritualsJson.length();
            while (i2 < ritualCount) {
                int i3 = i2;
                i2 = i3 + 1;
                JSONObject jsonObject;
                try {
                    jsonObject = ritualsJson.getJSONObject(i3);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonArray.getJSONObject(i)");
                rituals.add(new RitualAudio(jsonObject));
            }
            JSONObject object = JsonUtils.getObject(item, "nextAudio");
            NextAudio nextAudio = new NextAudio(object);
            CourseUtils courseParser = AppComponent.getCourseUtils();
            JSONArray whereToStartJson = JsonUtils.getArray(item, "whereToStart");
            // The four course sections are each parsed by CourseUtils.parseCourseList from their
            // own array. Packs below use parseCourses instead.
            ArrayList whereToStart = CourseUtils.parseCourseList(courseParser, whereToStartJson);
            CourseUtils courseParser2 = AppComponent.getCourseUtils();
            // The user's own courses, for the "my courses" section.
            JSONArray myCoursesJson = JsonUtils.getArray(item, "myCourses");
            ArrayList myCourses = CourseUtils.parseCourseList(courseParser2, myCoursesJson);
            CourseUtils courseParser3 = AppComponent.getCourseUtils();
            JSONArray featuredJson = JsonUtils.getArray(item, "featuredCourses");
            ArrayList featuredList = CourseUtils.parseCourseList(courseParser3, featuredJson);
            CourseUtils courseParser4 = AppComponent.getCourseUtils();
            JSONArray mayInterestJson = JsonUtils.getArray(item, "mayInterestCourses");
            ArrayList mayInterestList = CourseUtils.parseCourseList(courseParser4, mayInterestJson);
            CourseUtils courseUtils = AppComponent.getCourseUtils();
            JSONArray packsJson = JsonUtils.getArray(item, "packs");
            courseUtils.getClass();
            ArrayList courses = CourseUtils.parseCourses(packsJson, true);
            // category is known non-null here, so only each list field's own null check matters; a
            // null list field stays null and is skipped. Clearing and refilling keeps the same
            // list objects, and the first response passed these objects to the ritual listeners
            // and section binders.
            if (category != null) {
                ArrayList arrayList = category.rituals;
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
            if (category != null) {
                ArrayList arrayList2 = category.rituals;
                if (arrayList2 != null) {
                    arrayList2.addAll(rituals);
                }
            }
            if (category != null) {
                // nextAudio is replaced with a new object rather than updated in place.
                category.nextAudio = nextAudio;
            }
            if (category != null) {
                ArrayList arrayList3 = category.whereToStart;
                if (arrayList3 != null) {
                    arrayList3.clear();
                }
            }
            if (category != null) {
                ArrayList arrayList4 = category.whereToStart;
                if (arrayList4 != null) {
                    arrayList4.addAll(whereToStart);
                }
            }
            if (category != null) {
                ArrayList arrayList5 = category.myCourses;
                if (arrayList5 != null) {
                    arrayList5.clear();
                }
            }
            if (category != null) {
                ArrayList arrayList6 = category.myCourses;
                if (arrayList6 != null) {
                    arrayList6.addAll(myCourses);
                }
            }
            if (category != null) {
                ArrayList arrayList7 = category.featuredCourses;
                if (arrayList7 != null) {
                    arrayList7.clear();
                }
            }
            if (category != null) {
                ArrayList arrayList8 = category.featuredCourses;
                if (arrayList8 != null) {
                    arrayList8.addAll(featuredList);
                }
            }
            if (category != null) {
                ArrayList arrayList9 = category.mayInterestCourses;
                if (arrayList9 != null) {
                    arrayList9.clear();
                }
            }
            if (category != null) {
                ArrayList arrayList10 = category.mayInterestCourses;
                if (arrayList10 != null) {
                    arrayList10.addAll(mayInterestList);
                }
            }
            if (category != null) {
                ArrayList arrayList11 = category.packs;
                if (arrayList11 != null) {
                    arrayList11.clear();
                }
            }
            if (category != null) {
                ArrayList arrayList12 = category.packs;
                if (arrayList12 != null) {
                    arrayList12.addAll(courses);
                }
            }
            // Only the list sections, next audio and packs are rebound. Rituals, playlists, shop
            // button, banners, bottom button and offset keep what the first response set up. The
            // cast throws if view is not a HomeView.
            HomeView homeView = (HomeView) view;
            View viewWhereToStart = homeView.findViewById(R.id.viewWhereToStart);
            Intrinsics.checkNotNullExpressionValue(viewWhereToStart, "findViewById(R.id.viewWhereToStart)");
            String string = homeView.getString(R.string.whereToStart);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.whereToStart)");
            HomeView.bindWhereToStart(viewWhereToStart, category.whereToStart, string);
            View nextAudioView = homeView.findViewById(R.id.viewNextAudio);
            Intrinsics.checkNotNullExpressionValue(nextAudioView, "findViewById(R.id.viewNextAudio)");
            homeView.bindNextAudio(nextAudioView, category.nextAudio);
            View viewMyCourses = homeView.findViewById(R.id.viewMyCourses);
            Intrinsics.checkNotNullExpressionValue(viewMyCourses, "findViewById(R.id.viewMyCourses)");
            String string2 = homeView.getString(R.string.myCourses);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.myCourses)");
            HomeView.bindMyCourses(viewMyCourses, category.myCourses, string2);
            View viewFeaturedCourses = homeView.findViewById(R.id.viewFeaturedCourses);
            Intrinsics.checkNotNullExpressionValue(viewFeaturedCourses, "findViewById(R.id.viewFeaturedCourses)");
            String string3 = homeView.getString(R.string.featuredCourses);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.featuredCourses)");
            HomeView.bindFeaturedCourses(viewFeaturedCourses, category.featuredCourses, string3);
            View viewMayInterest = homeView.findViewById(R.id.viewMayInterest);
            Intrinsics.checkNotNullExpressionValue(viewMayInterest, "findViewById(R.id.viewMayInterest)");
            String string4 = homeView.getString(R.string.mayInterest);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.mayInterest)");
            homeView.bindMayInterest(viewMayInterest, category.mayInterestCourses, string4);
            View viewPacks = homeView.findViewById(R.id.viewPacks);
            Intrinsics.checkNotNullExpressionValue(viewPacks, "findViewById(R.id.viewPacks)");
            // viewPager5 is looked up inside viewPacks, and the cast requires it to be a
            // ViewPager.
            View findViewById = homeView.findViewById(R.id.viewPacks).findViewById(R.id.viewPager5);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<View>(R.id.…ViewById(R.id.viewPager5)");
            ViewPager viewPager = (ViewPager) findViewById;
            String string5 = homeView.getString(R.string.packs);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.packs)");
            BaseActivity.setupPackPager(viewPacks, viewPager, category.packs, string5);
            // Here refresh comes after every bind and setPage after refresh, while the
            // first-response block calls setPage before binding anything.
            homeView.refresh();
            ViewUtils.setPage(homeView, 2);
        }
        // This is not an else. The first block never changes the local category, so exactly one of
        // the two blocks runs per response.
        if (category == null) {
            HomeConstants homeConstants2 = (HomeConstants) HomeConstants.lazyValue.getValue();
            homeConstants2.getClass();
            JSONObject parsedJson2 = JsonUtils.parse(responseStr);
            JSONObject item2 = JsonUtils.getObject(parsedJson2, "item");
            try {
                // If the HomeData constructor throws, category stays null and the exception leaves
                // unchecked, so the next response attempts the full setup again.
                homePresenter.category = new HomeData(item2);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            ViewUtils.setPage((HomeView) view, 2);
            HomeView homeView2 = (HomeView) view;
            HomeData category2 = (HomeData) homePresenter.category;
            Intrinsics.checkNotNull(category2);
            View viewWhereToStart2 = homeView2.findViewById(R.id.viewWhereToStart);
            Intrinsics.checkNotNullExpressionValue(viewWhereToStart2, "findViewById(R.id.viewWhereToStart)");
            String string6 = homeView2.getString(R.string.whereToStart);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.whereToStart)");
            HomeView.bindWhereToStart(viewWhereToStart2, category2.whereToStart, string6);
            View nextAudioView2 = homeView2.findViewById(R.id.viewNextAudio);
            Intrinsics.checkNotNullExpressionValue(nextAudioView2, "findViewById(R.id.viewNextAudio)");
            homeView2.bindNextAudio(nextAudioView2, category2.nextAudio);
            // A HomeData whose rituals list is null fails the check below, before any ritual view
            // is touched.
            ArrayList rituals = category2.rituals;
            Intrinsics.checkNotNullParameter(rituals, "rituals");
            // With no rituals the listeners below are never set, and the section keeps the
            // visibility it already has.
            if (!rituals.isEmpty()) {
                View viewRituals = homeView2.findViewById(R.id.viewRituals);
                ImageView imageView = (ImageView) viewRituals.findViewById(R.id.imgPlaylists);
                // BaseApplication.proVersion is read only here. It picks ico_my_playlists with
                // mode 0, or ico_playlists_locked with mode 1, for PlaylistClickListener. This
                // block runs only while category is null, so later responses do not re-read the
                // flag.
                if (BaseApplication.proVersion) {
                    imageView.setImageResource(R.drawable.ico_my_playlists);
                    imageView.setOnClickListener(new PlaylistClickListener(homeView2, 0));
                } else {
                    imageView.setImageResource(R.drawable.ico_playlists_locked);
                    imageView.setOnClickListener(new PlaylistClickListener(homeView2, 1));
                }
                // The rituals section is only made visible when there is at least one ritual.
                viewRituals.setVisibility(View.VISIBLE);
                ((ImageView) viewRituals.findViewById(R.id.imgRitualMorning)).setOnClickListener(new RitualClickListener(homeView2, rituals, 0));
                ((ImageView) viewRituals.findViewById(R.id.imgRitualNight)).setOnClickListener(new RitualClickListener(homeView2, rituals, 1));
                ((ImageView) viewRituals.findViewById(R.id.imgCenter)).setOnClickListener(new RitualClickListener(homeView2, rituals, 2));
            }
            // The shop button, both banners, the bottom button and the offset are set up only in
            // this first-response block.
            View viewShopButton = homeView2.findViewById(R.id.viewShopButton);
            Intrinsics.checkNotNullExpressionValue(viewShopButton, "findViewById(R.id.viewShopButton)");
            homeView2.setupShopButton(viewShopButton);
            View viewMyCourses2 = homeView2.findViewById(R.id.viewMyCourses);
            Intrinsics.checkNotNullExpressionValue(viewMyCourses2, "findViewById(R.id.viewMyCourses)");
            String string7 = homeView2.getString(R.string.myCourses);
            Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.myCourses)");
            HomeView.bindMyCourses(viewMyCourses2, category2.myCourses, string7);
            View viewFeaturedCourses2 = homeView2.findViewById(R.id.viewFeaturedCourses);
            Intrinsics.checkNotNullExpressionValue(viewFeaturedCourses2, "findViewById(R.id.viewFeaturedCourses)");
            String string8 = homeView2.getString(R.string.featuredCourses);
            Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.featuredCourses)");
            HomeView.bindFeaturedCourses(viewFeaturedCourses2, category2.featuredCourses, string8);
            View viewBanner = homeView2.findViewById(R.id.viewBannerRedeemCode);
            Intrinsics.checkNotNullExpressionValue(viewBanner, "findViewById(R.id.viewBannerRedeemCode)");
            homeView2.setupBannerCodeRedeem(viewBanner);
            View viewBanner2 = homeView2.findViewById(R.id.viewBannerSubscribe);
            Intrinsics.checkNotNullExpressionValue(viewBanner2, "findViewById(R.id.viewBannerSubscribe)");
            homeView2.setupBannerSubscribe(viewBanner2);
            View viewButton = homeView2.findViewById(R.id.viewBottomButton);
            Intrinsics.checkNotNullExpressionValue(viewButton, "findViewById(R.id.viewBottomButton)");
            String string9 = homeView2.getString(R.string.exploreCourses);
            Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.exploreCourses)");
            homeView2.setupBannerButton(viewButton, string9);
            View viewMayInterest2 = homeView2.findViewById(R.id.viewMayInterest);
            Intrinsics.checkNotNullExpressionValue(viewMayInterest2, "findViewById(R.id.viewMayInterest)");
            String string10 = homeView2.getString(R.string.mayInterest);
            Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.mayInterest)");
            homeView2.bindMayInterest(viewMayInterest2, category2.mayInterestCourses, string10);
            View viewPacks2 = homeView2.findViewById(R.id.viewPacks);
            Intrinsics.checkNotNullExpressionValue(viewPacks2, "findViewById(R.id.viewPacks)");
            View findViewById2 = homeView2.findViewById(R.id.viewPacks).findViewById(R.id.viewPager5);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<View>(R.id.…ViewById(R.id.viewPager5)");
            ViewPager viewPager2 = (ViewPager) findViewById2;
            String string11 = homeView2.getString(R.string.packs);
            Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.packs)");
            BaseActivity.setupPackPager(viewPacks2, viewPager2, category2.packs, string11);
            View viewOffset = homeView2.findViewById(R.id.viewOffset);
            Intrinsics.checkNotNullExpressionValue(viewOffset, "findViewById(R.id.viewOffset)");
            homeView2.setupOffset(viewOffset);
            homeView2.refresh();
        }
    }

    public HomeResponseHandler(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    // Rethrows a checked exception unchanged, without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), since no value is ever returned.
        throw (T) thrown;
    }
}
