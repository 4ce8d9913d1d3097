/*
 * Handles the result of the shop home request made by a HomePresenter. Errors go one of two ways:
 * an auth failure starts a user token refresh, and any other failure goes to the presenter's
 * screen controller. A successful response is parsed as JSON, and the presenter's category2 field
 * carries state between calls. When category2 is null, a ShopData is built from the response,
 * stored there, and every shop section of the ShopView is set up; once it is set, only new
 * releases, promo courses and packs are reparsed, copied into the stored lists, and their pagers
 * rebound. Any throwable from parsing or view setup leaves onResponse unwrapped through rethrow.
 */
package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.shop.ShopView;

import app.account.AccountPresenter;
import util.JsonUtils;
import app.session.ResultListener;
import app.course.CourseUtils;
import app.courses.CategoryItem;
import app.courses.CourseRepository;
import app.courses.ShopData;
import di.AppComponent;
import app.home.HomePresenter;
import com.androidnetworking.error.ANError;
import app.misc.CompatHelper;
import app.course.layout.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the shop home response. The first response builds the whole screen; later ones refresh
 * some lists in place.
 */
public final class ShopCallback implements ResultListener {
    /**
     * Gives access to the shared category2 data, the view being filled, the context and the screen
     * controller; it is set once and never replaced.
     */
    public final HomePresenter presenter;

    /**
     * No null check is made here, so a null presenter only fails later, when a callback first
     * touches it.
     */
    public ShopCallback(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final void onError(ANError result) {
        HomePresenter homePresenter = this.presenter;
        // Calling getClass on the presenter forces a NullPointerException before any branching if
        // it is null.
        homePresenter.getClass();
        // Auth failures are retried through requestWithToken and all other failures go to the
        // screen controller, both with request code 25.
        if (AccountPresenter.isAuthError(result)) {
            // The presenter's own context is passed to the token refresh together with the request
            // code for this call.
            homePresenter.refreshUserToken(homePresenter.getContext(), 25, null);
        } else {
            // The raw ANError is forwarded unchanged, so the controller decides what the user sees
            // for this request code.
            homePresenter.screenController.handleEvent(result, 25);
        }
    }

    @Override
    public final void onResponse(String result) {
        try {
            HomePresenter homePresenter = this.presenter;
            // category2 holds the data from an earlier response; null means this is the first
            // load.
            ShopData loaded = (ShopData) homePresenter.category2;
            // The view is captured once before branching, and both branches cast it to ShopView.
            BaseActivity screen = homePresenter.view;
            Unit updated;
            if (loaded != null) {
                // Data already shown: refresh the lists in place and update the pagers
                CourseRepository repository = (CourseRepository) CourseRepository.instance.getValue();
                // This reads the same field as loaded, and nothing runs in between, so it holds
                // the same object.
                ShopData category2 = (ShopData) homePresenter.category2;
                repository.getClass();
                // The payload sits under "item" in both branches.
                JSONObject responseItem = JsonUtils.getObject(JsonUtils.parse(result), "item");
                JsonUtils.getInt(responseItem, "id");
                JsonUtils.getInt(responseItem, "tempId");
                JsonUtils.getString(responseItem, "datetime_c");
                JsonUtils.getString(responseItem, "datetime_u");
                JsonUtils.getString(responseItem, "name");
                // Each element of the "newReleases" array becomes a course object through the
                // app-wide CourseUtils, in array order.
                ArrayList newReleases = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(responseItem, "newReleases"));
                CourseRepository categoryRepository = (CourseRepository) CourseRepository.instance.getValue();
                JSONArray jsonArray = JsonUtils.getArray(responseItem, "categories");
                categoryRepository.getClass();
                ArrayList categories = new ArrayList<>();
                // The length is read once, so the loop covers exactly the elements present at
                // parse time, and an empty "categories" array yields an empty list.
                int length = jsonArray.length();
                for (int index = 0; index < length; index++) {
                    JSONObject jSONObject = jsonArray.getJSONObject(index);
                    // getJSONObject throws JSONException for a non-object element, and the outer
                    // catch rethrows it unchanged.
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "jsonArray.getJSONObject(i)");
                    // Each CategoryItem is built from its own JSON object, and the list keeps the
                    // response order.
                    categories.add(new CategoryItem(jSONObject));
                }
                CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(responseItem, "freeCourses"));
                ArrayList promoCourses = CourseUtils.parseCourseList(AppComponent.getCourseUtils(), JsonUtils.getArray(responseItem, "promoCourses"));
                CourseUtils courseUtils = AppComponent.getCourseUtils();
                JSONArray packsArray = JsonUtils.getArray(responseItem, "packs");
                courseUtils.getClass();
                // Packs are parsed with parseCourses and a true flag instead of parseCourseList,
                // which the other lists use.
                ArrayList packs = CourseUtils.parseCourses(packsArray, true);
                // Only new releases, promo courses and packs are replaced here; categories and
                // free courses keep the values from the first load.
                if (category2 != null) {
                    // Each list is cleared and refilled rather than reassigned, so anything
                    // holding the same list instance sees the new contents. A null list is skipped
                    // and stays null.
                    ArrayList newReleases2 = category2.newReleases;
                    // Each stored list is checked for null on its own, so one missing list does
                    // not stop the others from refreshing.
                    if (newReleases2 != null) {
                        newReleases2.clear();
                    }
                }
                if (category2 != null) {
                    ArrayList newReleases2 = category2.newReleases;
                    if (newReleases2 != null) {
                        // The clear above must run before this addAll on the same list. If the
                        // stored list holds [A, B] and the response brings [C], clear then addAll
                        // leaves [C], while addAll alone would leave [A, B, C].
                        newReleases2.addAll(newReleases);
                    }
                }
                if (category2 != null) {
                    ArrayList promoCourses2 = category2.promoCourses;
                    if (promoCourses2 != null) {
                        // Promo courses follow the same clear-then-fill pattern as new releases.
                        promoCourses2.clear();
                    }
                }
                if (category2 != null) {
                    ArrayList promoCourses2 = category2.promoCourses;
                    if (promoCourses2 != null) {
                        promoCourses2.addAll(promoCourses);
                    }
                }
                if (category2 != null) {
                    ArrayList packs2 = category2.packs;
                    if (packs2 != null) {
                        // Packs are refreshed last, and they also use the clear-then-fill pattern.
                        packs2.clear();
                    }
                }
                if (category2 != null) {
                    ArrayList packs2 = category2.packs;
                    if (packs2 != null) {
                        packs2.addAll(packs);
                    }
                }
                // Throws ClassCastException if the presenter's view is not a ShopView.
                ShopView shopView2 = (ShopView) screen;
                // Reads category2 again only to hand the pagers the stored lists, which now hold
                // the new contents.
                ShopData homeData = (ShopData) homePresenter.category2;
                // Cannot fail here, because category2 was non-null when this branch was entered.
                Intrinsics.checkNotNull(homeData);
                shopView2.getClass();
                // viewPacks is not null-checked until just before its inner pager is looked up.
                View findViewById6 = shopView2.findViewById(R.id.viewPacks);
                View findViewById7 = shopView2.findViewById(R.id.viewNews);
                Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.viewNews)");
                // The pager gets the stored list instance itself, not the freshly parsed list.
                ArrayList newReleases4 = homeData.newReleases;
                String string2 = shopView2.getString(R.string.newReleases);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.newReleases)");
                // Rebinds the news section with the refreshed new releases and its localized
                // title.
                ShopView.setupNewsPager(findViewById7, newReleases4, string2);
                View findViewById8 = shopView2.findViewById(R.id.viewPromoCourses);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.viewPromoCourses)");
                ArrayList promoCourses3 = homeData.promoCourses;
                String string3 = shopView2.getString(R.string.promoCourses);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.promoCourses)");
                // Rebinds the promo section from the stored promo list and its localized title.
                ShopView.setupPromoPager(findViewById8, promoCourses3, string3);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "viewPacks");
                // The packs pager is looked up inside viewPacks rather than across the whole
                // screen.
                View findViewById9 = findViewById6.findViewById(R.id.viewPager4);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "viewPacks.findViewById(R.id.viewPager4)");
                // The cast throws ClassCastException if the layout puts anything other than a
                // ViewPager under this id.
                ViewPager viewPager = (ViewPager) findViewById9;
                ArrayList packs3 = homeData.packs;
                String string4 = shopView2.getString(R.string.packs);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.packs)");
                // Rebinds the packs section, using both the outer container and its inner pager.
                BaseActivity.setupPackPager(findViewById6, viewPager, packs3, string4);
                // The screen refresh runs only after all three pagers have been rebound.
                shopView2.refresh();
                // A non-null marker, so the first-load branch below is skipped.
                updated = Unit.INSTANCE;
            } else {
                // A null here sends control into the first-load branch.
                updated = null;
            }
            // Reached with null only when no earlier data existed.
            if (updated == null) {
                // First load: build the whole shop screen
                ((CourseRepository) CourseRepository.instance.getValue()).getClass();
                // Parses the body again and hands the whole "item" object to ShopData, which
                // builds its lists from it.
                JSONObject responseItem = JsonUtils.getObject(JsonUtils.parse(result), "item");
                ShopData homeData = new ShopData(responseItem);
                // Stored before the views are built, so the next response takes the refresh path
                // even if building the views throws.
                homePresenter.category2 = homeData;
                // Throws ClassCastException if the presenter's view is not a ShopView, after
                // category2 has already been stored.
                ShopView shopView = (ShopView) screen;
                shopView.getClass();
                // The packs container is looked up here and used near the end of this branch, when
                // its inner pager is bound.
                View viewPacks = shopView.findViewById(R.id.viewPacks);
                View viewListTop = shopView.findViewById(R.id.viewListTop);
                Intrinsics.checkNotNullExpressionValue(viewListTop, "findViewById(R.id.viewListTop)");
                String string = shopView.getString(R.string.shop);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.shop)");
                // The top header gets the shop icon and the localized shop title.
                BaseActivity.setupListTop(viewListTop, R.drawable.ico_shop_top_list, string);
                View viewNews = shopView.findViewById(R.id.viewNews);
                Intrinsics.checkNotNullExpressionValue(viewNews, "findViewById(R.id.viewNews)");
                ArrayList newReleases = homeData.newReleases;
                String string1 = shopView.getString(R.string.newReleases);
                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.newReleases)");
                // New releases come from the freshly built ShopData, the same list instance that
                // later refreshes fill in place.
                ShopView.setupNewsPager(viewNews, newReleases, string1);
                View categoriesHolder = shopView.findViewById(R.id.viewCategories);
                Intrinsics.checkNotNullExpressionValue(categoriesHolder, "findViewById(R.id.viewCategories)");
                ((TextView) shopView.findViewById(R.id.lblTitle)).setText(shopView.getString(R.string.categories));
                ((ImageView) shopView.findViewById(R.id.imgCenter)).setImageResource(R.drawable.ico_shop_category1);
                ((ImageView) shopView.findViewById(R.id.imgRitualMorning)).setImageResource(R.drawable.ico_shop_category2);
                ((ImageView) shopView.findViewById(R.id.imgRitualNight)).setImageResource(R.drawable.ico_shop_category3);
                ((ImageView) shopView.findViewById(R.id.imgPlaylists)).setImageResource(R.drawable.ico_shop_category4);
                ((TextView) shopView.findViewById(R.id.lblCenter)).setText(shopView.getString(R.string.shopCategory1));
                ((TextView) shopView.findViewById(R.id.lblRitualMorning)).setText(shopView.getString(R.string.shopCategory2));
                ((TextView) shopView.findViewById(R.id.lblRitualNight)).setText(shopView.getString(R.string.shopCategory3));
                ((TextView) shopView.findViewById(R.id.lblPlaylists)).setText(shopView.getString(R.string.shopCategory4));
                // Indexes 0 to 3 follow the order of the four category images and labels set
                // above.
                shopView.findViewById(R.id.imgCenter).setOnClickListener(new ShopCategoryClickListener(shopView, 0));
                // Each listener holds the same shopView and its own index, so a tap tells which
                // category was chosen.
                shopView.findViewById(R.id.imgRitualMorning).setOnClickListener(new ShopCategoryClickListener(shopView, 1));
                shopView.findViewById(R.id.imgRitualNight).setOnClickListener(new ShopCategoryClickListener(shopView, 2));
                shopView.findViewById(R.id.imgPlaylists).setOnClickListener(new ShopCategoryClickListener(shopView, 3));
                // 0 is View.VISIBLE.
                categoriesHolder.setVisibility(View.VISIBLE);
                // The free courses section is bound only on first load, and the refresh branch
                // never rebinds it.
                View findViewById2 = shopView.findViewById(R.id.viewFreeCourses);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.viewFreeCourses)");
                ArrayList freeCourses = homeData.freeCourses;
                String string2 = shopView.getString(R.string.courseFree);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.courseFree)");
                View freeCoursesPager = findViewById2.findViewById(R.id.viewPager2);
                Intrinsics.checkNotNullExpressionValue(freeCoursesPager, "viewFreeCourses.findViewById(R.id.viewPager2)");
                // Binds the free courses cards into the pager nested inside their container,
                // passing false for all five flags.
                CompatHelper.bindCardsSection(findViewById2, (ViewPager) freeCoursesPager, freeCourses, string2, false, false, false, false, false);
                View findViewById3 = shopView.findViewById(R.id.viewBannerRedeemCode);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.viewBannerRedeemCode)");
                // The redeem-code banner is set up only on first load and has no data from the
                // response.
                shopView.setupBannerCodeRedeem(findViewById3);
                View findViewById4 = shopView.findViewById(R.id.viewPromoCourses);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.viewPromoCourses)");
                ArrayList promoCourses = homeData.promoCourses;
                String string3 = shopView.getString(R.string.promoCourses);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.promoCourses)");
                // Binds the promo section exactly as the refresh branch does, so both paths show
                // the same layout.
                ShopView.setupPromoPager(findViewById4, promoCourses, string3);
                View findViewById5 = shopView.findViewById(R.id.viewBannerSubscribe);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.viewBannerSubscribe)");
                // The subscribe banner is also set up once and takes no response data.
                shopView.setupBannerSubscribe(findViewById5);
                Intrinsics.checkNotNullExpressionValue(viewPacks, "viewPacks");
                // The packs pager is found inside viewPacks, the same lookup the refresh branch
                // uses.
                View packsPager = viewPacks.findViewById(R.id.viewPager4);
                Intrinsics.checkNotNullExpressionValue(packsPager, "viewPacks.findViewById(R.id.viewPager4)");
                ViewPager viewPager = (ViewPager) packsPager;
                ArrayList items = homeData.packs;
                String string4 = shopView.getString(R.string.packs);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.packs)");
                // Binds the packs section from the new ShopData's packs list, the list that later
                // refreshes clear and refill.
                BaseActivity.setupPackPager(viewPacks, viewPager, items, string4);
                View offsetView = shopView.findViewById(R.id.viewOffset);
                Intrinsics.checkNotNullExpressionValue(offsetView, "findViewById(R.id.viewOffset)");
                // The offset view is set up once, after all the content sections.
                shopView.setupOffset(offsetView);
                // The screen refresh runs last, once every section has been bound.
                shopView.refresh();
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked JSONException, leaves this method unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type only
        // lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
