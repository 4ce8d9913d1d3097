/*
 * Shows the shop list on the shared ActivityListBinding layout with a HomePresenter built with 1,
 * where ShopView passes 2. onSetupViews stores the recycler view, sets up the header, bar colours,
 * footer 1 and menu, and passes the offset view to setupOffset.
 */
package com.sylafen.mypo.view.shop;

import android.os.Bundle;
import com.sylafen.mypo.databinding.ActivityListBinding;
import android.view.View;

import com.sylafen.mypo.R;

import app.home.HomePresenter;

import app.course.layout.BaseActivity;

import ui.ScreenDecor;

public final class ShopListView extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        setContentView(ActivityListBinding.inflate(getLayoutInflater()).root);
        tag = "ShopListView";
        presenter = new HomePresenter(this, 1);
        super.onCreate(bundle);
        showOverlay();
    }

    @Override
    public final void onSetupViews() {
        recyclerView = findViewById(R.id.recyclerView);
        setupHeader(false, false);
        ScreenDecor.colorStatusBar(this);
        ScreenDecor.colorNavigationBar(this);
        setupFooter(1);
        setupMenu();
        View viewOffset = findViewById(R.id.viewOffset);
        setupOffset(viewOffset);
    }
}
