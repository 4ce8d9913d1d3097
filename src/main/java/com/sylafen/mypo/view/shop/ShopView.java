/*
 * Builds the shop home screen. onCreate inflates activity_shop, checks every required child in
 * order, throws NullPointerException naming the first missing ID, and passes each section view to
 * a static bind helper without keeping any of the results. Only the RelativeLayout root is used,
 * as the content view. It then assigns tag and a HomePresenter built with 2, runs
 * BaseActivity.onCreate and shows the overlay. The two static helpers hand a list and a string to
 * CompatHelper.bindCardsSection for a pager found inside whatever view they are given, so they
 * need no instance of this activity.
 */
package com.sylafen.mypo.view.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import viewbinding.HeaderBinding;
import viewbinding.ListTopBinding;
import androidx.viewpager.widget.ViewPager;

import banner.RedeemBannerBinding;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import databinding.CreatePlaylistBinding;

import app.home.HomePresenter;

import java.util.ArrayList;

import app.course.layout.BaseActivity;

import app.misc.CompatHelper;

import app.prefs.PreferencesSerializer;

import ui.ScreenDecor;

import viewbinding.FooterBinding;

public final class ShopView extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        View rootView = getLayoutInflater().inflate(R.layout.activity_shop, 
            null, false);

        // Every required child view must be present in the inflated layout.
        int id = R.id.content;
        // content, scrollView and viewOffset are only checked for presence; nothing is bound to
        // them.
        if (UiHelper.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer;
        View footer = UiHelper.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // As with the other bind calls below, the return value is dropped, so later code must look
        // these views up again by ID.
        FooterBinding.bind(footer);

        id = R.id.header;
        View header = UiHelper.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        HeaderBinding.bind(header);

        // Throws ClassCastException if the layout root is not a RelativeLayout; by this point the
        // checks above have already passed.
        RelativeLayout root = (RelativeLayout) rootView;

        id = R.id.scrollView;
        if (UiHelper.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewBannerRedeemCode;
        View viewBannerRedeemCode = UiHelper.findChildViewById(rootView, id);
        if (viewBannerRedeemCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        RedeemBannerBinding.bind(viewBannerRedeemCode);

        id = R.id.viewBannerSubscribe;
        View viewBannerSubscribe = UiHelper.findChildViewById(rootView, id);
        if (viewBannerSubscribe == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The subscribe banner is bound through a static helper on ActivityListBinding, named here
        // by its full package, and the categories view through CreatePlaylistBinding.bindTiles.
        com.sylafen.mypo.databinding.ActivityListBinding.bindBannerSubscribe(viewBannerSubscribe);

        id = R.id.viewCategories;
        View viewCategories = UiHelper.findChildViewById(rootView, id);
        if (viewCategories == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        CreatePlaylistBinding.bindTiles(viewCategories);

        id = R.id.viewFreeCourses;
        View viewFreeCourses = UiHelper.findChildViewById(rootView, id);
        if (viewFreeCourses == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Section views map to numbered helpers: viewNews to bindSectionPager1, viewFreeCourses to
        // 2, viewPromoCourses to 3 and viewPacks to 4. The static methods below read viewPager1
        // and viewPager3.
        PreferencesSerializer.bindSectionPager2(viewFreeCourses);

        id = R.id.viewListTop;
        View viewListTop = UiHelper.findChildViewById(rootView, id);
        if (viewListTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ListTopBinding.bind(viewListTop);

        id = R.id.viewNews;
        View viewNews = UiHelper.findChildViewById(rootView, id);
        if (viewNews == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        PreferencesSerializer.bindSectionPager1(viewNews);

        id = R.id.viewOffset;
        if (UiHelper.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewPacks;
        View viewPacks = UiHelper.findChildViewById(rootView, id);
        if (viewPacks == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        PreferencesSerializer.bindSectionPager4(viewPacks);

        id = R.id.viewPromoCourses;
        View viewPromoCourses = UiHelper.findChildViewById(rootView, id);
        if (viewPromoCourses == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        PreferencesSerializer.bindSectionPager3(viewPromoCourses);

        // The layout is set before tag and presenter, the reverse of CreatePlaylistView;
        // all three happen before super.onCreate.
        setContentView(root);
        tag = "ShopView";
        presenter = new HomePresenter(this, 2);
        super.onCreate(bundle);
        showOverlay();
    }

    @Override
    public final void onSetupViews() {
        // Unlike ShopListView, this makes no setupOffset call, though onCreate still requires
        // viewOffset to exist in the layout.
        setupHeader(false, false);
                ScreenDecor.colorStatusBar(this);
        ScreenDecor.colorNavigationBar(this);
        // Footer index 1 is the same as ShopListView's.
        setupFooter(1);
        setupMenu();
    }

    /**
     * Binds the given list into viewPager1 inside view. The cast throws ClassCastException if that
     * ID names another view type. It differs from setupPromoPager only in the pager id and in
     * passing true as the first flag.
     */
    public static void setupNewsPager(View view, ArrayList arrayList, String str) {
        // findViewById searches view and its descendants; if no viewPager1 exists, the null passes
        // the cast and is handed to bindCardsSection.
        View viewById = view.findViewById(R.id.viewPager1);
        // Only the first of the five boolean flags is true.
        CompatHelper.bindCardsSection(view, (ViewPager) viewById, arrayList, str, true, false, false, false, false);
    }

    /**
     * Same as setupNewsPager but for viewPager3, with false as the first flag.
     */
    public static void setupPromoPager(View view, ArrayList arrayList, String str) {
        // Same lookup as in setupNewsPager, here kept in a local before the cast.
        View viewById = view.findViewById(R.id.viewPager3);
        ViewPager viewPager = (ViewPager) viewById;
        // All five boolean flags are false; the list and string are passed straight through.
        CompatHelper.bindCardsSection(view, viewPager, arrayList, str, false, false, false, false, false);
    }
}
