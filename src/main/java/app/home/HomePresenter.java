/*
 * One presenter drives three screens, chosen by the int given at construction: 0 is home, 1 a shop
 * list for one course category, and 2 the shop. That type decides which screen class view is cast
 * to, which request loadData and dispatchEvent send, and what onResume and refreshActivities do.
 * Every loader takes the access token from SessionManager, builds its URL from
 * ActivityApi.buildApiUrl(true) plus a path and id, and sends an authorized GET whose body goes to
 * a callback holding this presenter. HomeResponseHandler stores the parsed home content back into
 * category.
 */
package app.home;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.shop.ShopListView;
import com.sylafen.mypo.view.shop.ShopView;

import app.account.AccountPresenter;
import app.account.ResponseHandler;
import di.AppComponent;
import app.course.layout.BaseActivity;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import app.session.ActivityApi;
import app.session.AuthTokens;
import app.session.CallbackRouter;
import app.session.SessionManager;
import app.session.SettingsCallback;
import app.shop.ShopCallback;
import app.ui.RunnableDispatcher;
import api.ApiUrls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import screen.ScreenController;

/**
 * type and view are final, so a presenter never switches screens. category is mutable and shared
 * with the response handlers: a category id String for type 1, a HomeData for home.
 */
public final class HomePresenter extends AccountPresenter {
    public final int type;
    public final BaseActivity view;
    public ArrayList items;
    /**
     * Type 1 starts with "free", which loadCategory replaces with the intent's courseCategory
     * extra. For home it stays null until the first home response stores a HomeData here.
     */
    public Serializable category;
    /** The shop's content (type 2), once loaded. */
    public Serializable category2;

    /**
     * Each cast needs screen to be the matching class: ShopListView for 1, ShopView for 2,
     * HomeView for any other value. Otherwise a ClassCastException is thrown.
     */
    public HomePresenter(ScreenController screen, int typeValue) {
        super(screen);
        Intrinsics.checkNotNullParameter(screen, "view");
        this.type = typeValue;
        switch (typeValue) {
            case 1:
                this.view = (ShopListView) screen;
                this.items = new ArrayList();
                this.category = "free";
                this.tag = HomePresenter.class.getSimpleName();
                break;
            case 2:
                this.view = (ShopView) screen;
                this.items = new ArrayList();
                this.tag = HomePresenter.class.getSimpleName();
                break;
            default:
                this.view = (HomeView) screen;
                this.items = new ArrayList();
                this.tag = HomePresenter.class.getSimpleName();
                break;
        }
    }

    /**
     * Requests shop/ plus the user id, tagged "shop" at priority 3. The body reaches a
     * ShopCallback for this presenter through SettingsCallback. It runs from loadData for types
     * other than 0 and 1, on event 25, and on a type 2 resume while the update flag is set.
     */
    public final void loadShop() {
        SessionManager sessionManager = AppComponent.getSessionManager();
        Context context = getContext();
        ShopCallback shopCallback = new ShopCallback(this);
        // getClass() only forces a NullPointerException if the component returned null; its result
        // is unused.
        sessionManager.getClass();
        ActivityApi activityApi = AppComponent.getActivityApi();
        String userId = AuthTokens.getUserId(context);
        String accessToken = sessionManager.getAccessToken(context);
        SettingsCallback settingsCallback = new SettingsCallback(shopCallback, sessionManager, 3);
        activityApi.getClass();
        ActivityApi.buildApiUrl(true);
        String url = ApiUrls.withPathAndId(ActivityApi.buildApiUrl(true), "shop/", userId);
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "shop";
        request.priority = 3;
        // String.concat throws NullPointerException when getAccessToken returns null, so no
        // request goes out without a token.
        request.addAuthorizationHeader("Bearer ".concat(accessToken));
        new ANRequest(request).getAsString(settingsCallback);
    }

    public final void loadCategory() {
        BaseBundle extras = ((ShopListView) this.view).getIntent().getExtras();
        // Without the extra the current category is kept, which is "free" on the first call. A key
        // present with a null value fails the check below instead of sending a null id.
        if (extras != null && extras.containsKey("courseCategory")) {
            String courseCategory = extras.getString("courseCategory");
            Intrinsics.checkNotNull(courseCategory);
            this.category = courseCategory;
        }
        SessionManager sessionManager = AppComponent.getSessionManager();
        // Throws ClassCastException if category holds anything other than a String.
        String categoryId = (String) this.category;
        Context context = getContext();
        ResponseHandler responseHandler = new ResponseHandler(this, 5);
        sessionManager.getClass();
        Intrinsics.checkNotNullParameter(categoryId, "category");
        ActivityApi activityApi = AppComponent.getActivityApi();
        String accessToken = sessionManager.getAccessToken(context);
        CallbackRouter callbackRouter = new CallbackRouter(responseHandler, sessionManager, 10);
        activityApi.getClass();
        ActivityApi.buildApiUrl(true);
        String baseUrl = ActivityApi.buildApiUrl(true);
        // Requests categories/ plus the id, so with no extra the first load asks for "free". The
        // body goes through CallbackRouter to a ResponseHandler for this presenter.
        String url = ApiUrls.withPathAndId(baseUrl, "categories/", categoryId);
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "categories";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(accessToken));
        new ANRequest(request).getAsString(callbackRouter);
    }

    /**
     * Type 0 loads home and starts whatever refreshActivitiesIf(true) handles. Type 1 loads the
     * category. Any other type loads the shop.
     */
    @Override
    public final void loadData() {
        switch (this.type) {
            case 0:
                loadHome();
                refreshActivitiesIf(true);
                return;
            case 1:
                loadCategory();
                return;
            default:
                loadShop();
                return;
        }
    }

    @Override
    public final void refreshActivities() {
        // Types 0 and 2 send completed activities; type 1 and any other value do nothing.
        switch (this.type) {
            case 0:
                sendCompletedActivities();
                return;
            case 2:
                sendCompletedActivities();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.type) {
            case 0:
                super.onResume();
                SessionManager sessionManager = AppComponent.getSessionManager();
                Context context = getContext();
                sessionManager.getClass();
                if (SessionManager.isUpdateHomeSet(context)) {
                    // Home leaves the flag set and runs RunnableDispatcher on the main thread one
                    // second later.
                    new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 17), 1000L);
                    return;
                }
                return;
            case 2:
                super.onResume();
                SessionManager sessionManager2 = AppComponent.getSessionManager();
                Context context2 = getContext();
                sessionManager2.getClass();
                if (SessionManager.isUpdateHomeSet(context2)) {
                    SessionManager sessionManager1 = AppComponent.getSessionManager();
                    Context context1 = getContext();
                    sessionManager1.getClass();
                    // The flag is cleared before the reload, so a later resume does not reload
                    // again unless the flag is set anew. Home reads the same flag, so a home
                    // screen resumed after this no longer sees it.
                    SessionManager.removeUpdateHomeFlag(context1);
                    ((ShopView) this.view).showOverlay();
                    loadShop();
                    return;
                }
                return;
            default:
                super.onResume();
                return;
        }
    }

    @Override
    public final void dispatchEvent(int eventId, List args) {
        // Each type reloads on one event id and ignores all others; args is never read. Event 5 is
        // the id HomeResponseHandler.onError passes when the home request fails.
        switch (this.type) {
            case 0:
                if (eventId == 5) {
                    loadHome();
                    return;
                }
                return;
            case 1:
                if (eventId == 26) {
                    loadCategory();
                    return;
                }
                return;
            default:
                if (eventId == 25) {
                    loadShop();
                    return;
                }
                return;
        }
    }

    /**
     * Requests home/ plus the user id, tagged "home" at priority 3. HomeResponseHandler receives
     * the body through CallbackRouter.
     */
    public final void loadHome() {
        SessionManager sessionManager = AppComponent.getSessionManager();
        Context context = getContext();
        HomeResponseHandler homeResponseHandler = new HomeResponseHandler(this);
        sessionManager.getClass();
        ActivityApi activityApi = AppComponent.getActivityApi();
        String userId = AuthTokens.getUserId(context);
        String accessToken = sessionManager.getAccessToken(context);
        CallbackRouter callbackRouter = new CallbackRouter(homeResponseHandler, sessionManager, 21);
        activityApi.getClass();
        ActivityApi.buildApiUrl(true);
        String baseUrl = ActivityApi.buildApiUrl(true);
        String url = ApiUrls.withPathAndId(baseUrl, "home/", userId);
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "home";
        request.priority = 3;
        request.addAuthorizationHeader("Bearer ".concat(accessToken));
        // getAsString returns without waiting, so the settings sync below starts at once and the
        // two responses may arrive in either order.
        new ANRequest(request).getAsString(callbackRouter);
        // The texts of the about and legal screens are refreshed in the background.
        sessionManager.syncSettings(context, new app.account.SettingsCallback(this, true));
    }
}
