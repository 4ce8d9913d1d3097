/*
 * Routes the result of one network request back to the presenter that made it, and kind picks the
 * branch in both onResponse and onError. Depending on kind, a success body is logged, stored in
 * preferences, or parsed from JSON and pushed into the presenter's view. The views served are the
 * FAQ list, legal text, new playlist, course list, account deletion, image update and user
 * profile. On error, an authentication failure makes the presenter refresh the user token, and for
 * most kinds any other error goes to its screen controller. Checked exceptions thrown while
 * parsing leave onResponse through sneakyThrow.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HelpListAdapter;
import app.session.ResultListener;
import app.course.CoursePackPresenter;
import app.course.layout.BaseActivity;
import app.home.HomePresenter;
import app.playlist.presenter.CreatePlaylistPresenter;
import app.user.User;
import app.user.presenter.UserConfigurationPresenter;
import app.user.presenter.UserImagePresenter;
import app.user.presenter.UserProfilePresenter;
import app.audio.AudioParser;
import app.audio.CourseAudio;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.faqs.FaqsView;
import com.sylafen.mypo.view.playlist.CreatePlaylistView;
import com.sylafen.mypo.view.shop.ShopListView;
import com.sylafen.mypo.view.user.UserConfigurationView;
import com.sylafen.mypo.view.user.UserImageView;
import util.JsonUtils;
import storage.AppPreferences;
import app.course.Course;
import decorations.DividerDecoration;
import app.device.DeviceUtils;
import di.AppComponent;
import help.HelpItem;
import faq.FaqParser;
import com.sylafen.mypo.presenter.legal.LegalPresenter;
import logging.Logger;
import com.androidnetworking.error.ANError;
import data.PlaylistParser;
import app.session.SessionManager;
import com.sylafen.mypo.presenter.faqs.FaqsPresenter;
import kotlin.Unit;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler implements ResultListener {
    /**
     * Picks the branch in onResponse and onError: 0 to 7 each expect one presenter type, and any
     * other value falls to the user-profile branch.
     */
    public final int kind;
    /**
     * Declared as AccountPresenter but cast in each branch to the subtype that kind expects, so a
     * kind paired with the wrong presenter throws ClassCastException on its first callback; kind 0
     * uses it uncast.
     */
    public final AccountPresenter target;

    /**
     * Stores kind and target without checking that they match; only the casts in the callbacks
     * enforce the pairing.
     */
    public ResponseHandler(AccountPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a successful body: kinds 2, 4, 5 and the default parse str as JSON, kinds 3 and 4
     * test it for null first, and kinds 1, 6 and 7 ignore it.
     */
    @Override
    public final void onResponse(String str) {
        try {
            // Non-null marks the normal path as taken; cases 2 and 4 reset it to null to select
            // their fallback block.
            Unit handled = Unit.INSTANCE;
            switch (this.kind) {
                case 0:
                    AccountPresenter accountPresenter = this.target;
                    String str2 = accountPresenter.tag;
                    // The body is only logged here; nothing is stored or shown.
                    Logger.debug(str2, "-> userCaches = " + str);
                    return;
                case 1:
                    AppComponent.getSessionManager();
                    CoursePackPresenter coursePackPresenter = (CoursePackPresenter) this.target;
                    Context context = coursePackPresenter.getContext();
                    // Flags course activities for update before the pack screen is closed, so the
                    // flag is written even though the screen goes away.
                    AppPreferences.putBoolean(context, "KEY_UPDATE_COURSE_ACTIVITIES", true);
                    coursePackPresenter.packView.onBackPressed();
                    return;
                case 2:
                    FaqParser.faqParserLazy.getValue();
                    FaqsPresenter faqsPresenter = (FaqsPresenter) this.target;
                    ArrayList faqItems = faqsPresenter.items;
                    // Parsed entries are appended to the presenter's existing list, which is not
                    // cleared: 3 items on the first response become 4 once the header below is
                    // added, and 3 more on the next response make 7.
                    JSONArray faqArray = JsonUtils.getArray(JsonUtils.parse(str), "items");
                    int faqCount = faqArray.length();
                    for (int i = 0; i < faqCount; i++) {
                        // With a null list nothing is added and the JSON objects are not read; the
                        // loop still runs faqCount times.
                        if (faqItems != null) {
                            faqItems.add(new HelpItem(faqArray.getJSONObject(i)));
                        }
                    }
                    ArrayList arrayList = faqsPresenter.items;
                    FaqsView faqsView = faqsPresenter.view;
                    faqsView.lastRequestTag = null;
                    RecyclerView.Adapter adapter = faqsView.helpAdapter;
                    // An existing adapter was built over faqsPresenter.items by an earlier
                    // response, so notifying it redraws from that list.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    } else {
                        handled = null;
                    }
                    // The list is built only the first time; later responses just refresh it.
                    if (handled == null) {
                        if (arrayList != null) {
                            JSONObject jSONObject = new JSONObject();
                            // Puts an empty HelpItem at index 0, ahead of the parsed entries;
                            // later responses skip this block, so it is added only once.
                            arrayList.add(0, new HelpItem(jSONObject));
                        }
                        // These settings are applied before setAdapter. Each RecyclerView step is
                        // skipped when the view is null, but the adapter is still assigned, so the
                        // next response takes the refresh path anyway.
                        faqsView.layoutManager = new LinearLayoutManager(faqsPresenter.getContext());

                        RecyclerView recyclerView = faqsView.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(faqsView.layoutManager);
                        }
                        RecyclerView recyclerView2 = faqsView.recyclerView;
                        if (recyclerView2 != null) {
                            recyclerView2.setItemAnimator(new DefaultItemAnimator());
                        }
                        RecyclerView recyclerView3 = faqsView.recyclerView;
                        if (recyclerView3 != null) {
                            recyclerView3.addItemDecoration(new DividerDecoration());
                        }
                        RecyclerView recyclerView4 = faqsView.recyclerView;
                        if (recyclerView4 != null) {
                            recyclerView4.setHasFixedSize(true);
                        }
                        // Built over the same list that later responses append to.
                        faqsView.helpAdapter = new HelpListAdapter(faqsView, arrayList, true);

                        RecyclerView recyclerView5 = faqsView.recyclerView;
                        if (recyclerView5 != null) {
                            recyclerView5.setAdapter(faqsView.helpAdapter);
                        }
                        faqsView.attachScrollListener();
                    }
                    // Runs on both the first and later responses, after the list is built or
                    // refreshed.
                    faqsView.hideProgress();
                    return;
                case 3:
                    // A null body keeps the stored KEY_SETTINGS value. loadLegalText is called
                    // either way.
                    if (str != null) {
                        LegalPresenter legalPresenter = (LegalPresenter) this.target;
                        AppComponent.getSessionManager();
                        Context legalContext = legalPresenter.getContext();
                        AppPreferences.putString(legalContext, "KEY_SETTINGS", str);
                    }
                    ((LegalPresenter) this.target).activity.loadLegalText();
                    return;
                case 4:
                    if (str != null) {
                        // Read before parsing; if parsing throws, the exception leaves through
                        // sneakyThrow, so neither the back navigation nor the error alert happens.
                        BaseActivity baseActivity = ((CreatePlaylistPresenter) this.target).createView;
                        PlaylistParser.instance.getValue();
                        // The body must be an object with an item object; its audios array is read
                        // below.
                        JSONObject playlistItem = JsonUtils.getObject(new JSONObject(str), "item");
                        JsonUtils.getInt(playlistItem, "id");
                        JsonUtils.getInt(playlistItem, "tempId");
                        JsonUtils.getString(playlistItem, "datetime_c");
                        JsonUtils.getString(playlistItem, "datetime_u");
                        JsonUtils.getString(playlistItem, "name");
                        JsonUtils.getObject(playlistItem, "user");
                        AudioParser.instance.getValue();
                        JSONArray audioArray = JsonUtils.getArray(playlistItem, "audios");
                        ArrayList audios = new ArrayList<>();
                        int audioCount = audioArray.length();
                        for (int i = 0; i < audioCount; i++) {
                            // Each audios entry must be a JSON object, since getJSONObject throws
                            // otherwise.
                            audios.add(new CourseAudio(audioArray.getJSONObject(i)));
                        }
                        // Success closes the create screen without a dialog.
                        baseActivity.onBackPressed();
                    } else {
                        handled = null;
                    }
                    // Only a null body reaches this alert; a parsed body has already returned
                    // after navigating back.
                    if (handled == null) {
                        CreatePlaylistView createPlaylistView = ((CreatePlaylistPresenter) this.target).createView;
                        createPlaylistView.hideProgress();
                        String string = createPlaylistView.getString(R.string.errorDialogTitle);
                        String string2 = createPlaylistView.getString(R.string.newPlaylistCreatedError);
                        String string3 = createPlaylistView.getString(R.string.accept);
                        createPlaylistView.showAlert(string, string2, string3, null, 119, null);
                        return;
                    }
                    return;
                case 5:
                    HomePresenter homePresenter = (HomePresenter) this.target;
                    AppComponent.getCourseUtils();
                    ArrayList arrayList2 = homePresenter.items;
                    // Clears before refilling so the list holds only this response's courses: 5
                    // old items and 3 in the body leave 3.
                    arrayList2.clear();
                    JSONArray array = JsonUtils.getArray(JsonUtils.parse(str), "items");
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        arrayList2.add(new Course(array.getJSONObject(i)));
                    }
                    homePresenter.items = arrayList2;
                    Intent intent = ((ShopListView) homePresenter.view).getIntent();
                    BaseBundle extras;
                    Boolean hasLabel;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        hasLabel = extras.containsKey("courseCategoryLabel");
                    } else {
                        hasLabel = null;
                    }
                    // No intent or no extras leaves hasLabel null: the category's own title is used.
                    if (Boolean.TRUE.equals(hasLabel)) {
                        ShopListView labelView = (ShopListView) homePresenter.view;
                        ArrayList labelItems = homePresenter.items;
                        String label = null;
                        // The intent and its extras are fetched again here and rechecked for null.
                        Intent labelIntent = labelView.getIntent();
                        if (labelIntent != null) {
                            BaseBundle labelExtras = labelIntent.getExtras();
                            if (labelExtras != null) {
                                label = labelExtras.getString("courseCategoryLabel");
                            }
                        }
                        // A key that is present but has a null or non-string value fails here,
                        // before setupCardsAdapter.
                        Objects.requireNonNull(label);
                        // The label passed in the intent is used as the title in place of the
                        // category name.
                        labelView.setupCardsAdapter(labelItems, label);
                        return;
                    }
                    ShopListView shopListView = (ShopListView) homePresenter.view;
                    ArrayList arrayList3 = homePresenter.items;
                    Context applicationContext = shopListView.getApplicationContext();
                    // The cast expects a String, and a null category makes the string switch throw
                    // NullPointerException.
                    String categoryAlias = (String) homePresenter.category;
                    String string4;
                    // Any alias other than free, new or wellness gets the featured title, so
                    // wellness maps to categoryWellness and sale to categoryFeatured.
                    switch (categoryAlias) {
                        case "free":
                            string4 = applicationContext.getString(R.string.categoryFree);
                            break;
                        case "new":
                            string4 = applicationContext.getString(R.string.categoryNew);
                            break;
                        case "wellness":
                            string4 = applicationContext.getString(R.string.categoryWellness);
                            break;
                        default:
                            string4 = applicationContext.getString(R.string.categoryFeatured);
                            break;
                    }
                    shopListView.setupCardsAdapter(arrayList3, string4);
                    return;
                case 6:
                    UserConfigurationView userConfigurationView = ((UserConfigurationPresenter) this.target).configurationView;
                    // On a successful deletion the progress and the alert text view are hidden,
                    // and the presenter signs out before the preference cleanup below.
                    userConfigurationView.hideProgress();
                    ViewUtils.hideView(userConfigurationView.findViewById(R.id.txtAlert));
                    userConfigurationView.presenter.signOut();
                    AppComponent.getSessionManager();
                    // The stored login entries and the password kept for the fingerprint are
                    // removed after a successful deletion, before the success dialog is shown.
                    AppPreferences.remove(userConfigurationView, "KEY_LAST_LOGGED_USER_DATA");
                    AppComponent.getSessionManager();
                    AppPreferences.remove(userConfigurationView, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE");
                    AppPreferences.remove(userConfigurationView, "KEY_PASSWORD");
                    String string5 = userConfigurationView.getString(R.string.deleteAccountSuccessTitle);
                    String string6 = userConfigurationView.getString(R.string.deleteAccountSuccessMessage);
                    String string7 = userConfigurationView.getString(R.string.ok);
                    userConfigurationView.showAlert(string5, string6, string7, null, 128, null);
                    // Set only on this success path, after the dialog is requested.
                    userConfigurationView.returnToSplash = true;
                    return;
                case 7:
                    AppComponent.getSessionManager();
                    UserImagePresenter userImagePresenter = (UserImagePresenter) this.target;
                    Context imageContext = userImagePresenter.getContext();
                    // Marks the home screen for update before the confirmation dialog is shown.
                    SessionManager.markUpdateHome(imageContext);
                    UserImageView userImageView = userImagePresenter.imageView;
                    userImageView.hideProgress();
                    String string8 = userImageView.getString(R.string.yuju);
                    String string9 = userImageView.getString(R.string.imageUpdatedOk);
                    String string10 = userImageView.getString(R.string.ok);
                    userImageView.showAlert(string8, string9, string10, new String(), 106, null);
                    return;
                default:
                    // Reached by any kind outside 0 to 7.
                    UserProfilePresenter userProfilePresenter = (UserProfilePresenter) this.target;
                    AppComponent.getUserStorage();
                    // The profile is built from the body's item object; a parse error leaves
                    // through sneakyThrow and showUser is not called.
                    JSONObject userObject = JsonUtils.getObject(JsonUtils.parse(str), "item");
                    User user = new User(userObject);
                    userProfilePresenter.profileView.showUser(user, true);
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws the same throwable, checked or not, so this outer throw is
            // never reached; it only ends the path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kinds 1, 2 and 4 to 7, and the default, share one pattern: an error that isAuthError accepts
     * makes the presenter refresh its user token, any other error goes to the screen controller,
     * and both calls get the same per-kind code, so kind 5 passes 26 to either.
     */
    @Override
    public final void onError(ANError result) {
        switch (this.kind) {
            case 0:
                AccountPresenter accountPresenter = this.target;
                // Kind 0 ignores non-auth errors and has no screen controller call.
                if (!AccountPresenter.isAuthError(result)) {
                    return;
                }
                accountPresenter.refreshUserToken(accountPresenter.getContext(), 45, null);
                return;
            case 1:
                CoursePackPresenter coursePackPresenter = (CoursePackPresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    coursePackPresenter.screenController.handleEvent(result, 37);
                    return;
                }
                coursePackPresenter.refreshUserToken(coursePackPresenter.getContext(), 37, null);
                return;
            case 2:
                FaqsPresenter faqsPresenter = (FaqsPresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    faqsPresenter.screenController.handleEvent(result, 22);
                    return;
                }
                faqsPresenter.refreshUserToken(faqsPresenter.getContext(), 22, null);
                return;
            case 3:
                LegalPresenter legalPresenter = (LegalPresenter) this.target;
                // Without network the legal screen is closed; with network only an auth error
                // triggers a token refresh, and other errors are ignored.
                if (DeviceUtils.isNetworkAvailable(legalPresenter.getContext())) {
                    if (!AccountPresenter.isAuthError(result)) {
                        return;
                    }
                    legalPresenter.refreshUserToken(legalPresenter.getContext(), 23, null);
                    return;
                }
                legalPresenter.activity.finish();
                return;
            case 4:
                CreatePlaylistPresenter createPlaylistPresenter = (CreatePlaylistPresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    createPlaylistPresenter.screenController.handleEvent(result, 32);
                    return;
                }
                createPlaylistPresenter.refreshUserToken(createPlaylistPresenter.getContext(), 32, null);
                return;
            case 5:
                HomePresenter homePresenter = (HomePresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    homePresenter.screenController.handleEvent(result, 26);
                    return;
                }
                homePresenter.refreshUserToken(homePresenter.getContext(), 26, null);
                return;
            case 6:
                UserConfigurationPresenter userConfigurationPresenter = (UserConfigurationPresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    userConfigurationPresenter.screenController.handleEvent(result, 44);
                    return;
                }
                userConfigurationPresenter.refreshUserToken(userConfigurationPresenter.getContext(), 44, null);
                return;
            case 7:
                UserImagePresenter userImagePresenter = (UserImagePresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    userImagePresenter.screenController.handleEvent(result, 17);
                    return;
                }
                userImagePresenter.refreshUserToken(userImagePresenter.getContext(), 17, null);
                return;
            default:
                UserProfilePresenter userProfilePresenter = (UserProfilePresenter) this.target;
                if (!AccountPresenter.isAuthError(result)) {
                    userProfilePresenter.screenController.handleEvent(result, 29);
                    return;
                }
                userProfilePresenter.refreshUserToken(userProfilePresenter.getContext(), 29, null);
                return;
        }
    }

    // Rethrows checked exceptions (such as JSON parse errors) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
