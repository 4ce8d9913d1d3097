/*
 * Shows a single playlist on the shared list layout. onCreate sets the ActivityListBinding root as
 * content, assigns tag and a PlaylistDetailPresenter, runs BaseActivity.onCreate and then shows
 * the overlay. onSetupViews reshapes the common header into back and edit buttons, stores the
 * recycler view and attaches a scroll listener to it, and turns the bottom banner into a
 * transparent delete-playlist button. onSetupComplete attaches PlaylistDetailClickListener with 0
 * to btnButton and with 1 to the edit button.
 */
package com.sylafen.mypo.view.playlist;

import android.graphics.Color;
import android.os.Bundle;
import com.sylafen.mypo.databinding.ActivityListBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PlaylistAdapter;

import com.sylafen.mypo.R;

import contract.PlaylistDetailContract;

import handler.PlaylistDetailClickListener;

import app.course.layout.BaseActivity;
import app.course.layout.MenuClickHandler;
import app.course.layout.ScrollSyncListener;

import app.playlist.presenter.PlaylistDetailPresenter;

import ui.ScreenDecor;

public final class PlaylistDetailView extends BaseActivity implements PlaylistDetailContract {
    public static final int DEFAULT_INDEX = 0;
    public PlaylistAdapter playlistAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        // Unlike in CreatePlaylistView, the binding is inflated and set as content before tag and
        // presenter are assigned.
        setContentView(ActivityListBinding.inflate(getLayoutInflater()).root);
        tag = "PlaylistDetailView";
        presenter = new PlaylistDetailPresenter(this);
        super.onCreate(bundle);
        // showOverlay runs only after BaseActivity.onCreate has returned.
        showOverlay();
    }

    @Override
    public final void onSetupViews() {
        // The cast assumes imgTopListHeader is an ImageView; it gets the bg_my_courses drawable.
        View imgTopListHeader = findViewById(R.id.imgTopListHeader);
        setupListTopIcon((ImageView) imgTopListHeader, R.drawable.bg_my_courses);
        // findViewById yields null if the layout has no recyclerView, which is why the
        // scroll-listener step below checks for null.
        recyclerView = findViewById(R.id.recyclerView);
        setupHeader(false, false);
        ((ImageView) findViewById(R.id.btnHeaderBack))
            .setImageResource(R.drawable.ico_btn_back);
        ((ImageView) findViewById(R.id.btnHeaderEndSecondary))
            .setImageResource(R.drawable.ico_edit_playlist);
        // The centre, start and end header buttons are hidden, and back and the secondary end
        // button are shown.
        findViewById(R.id.btnHeaderCenter).setVisibility(View.GONE);
        findViewById(R.id.btnHeaderStart).setVisibility(View.GONE);
        findViewById(R.id.btnHeaderEnd).setVisibility(View.GONE);
        findViewById(R.id.btnHeaderBack).setVisibility(View.VISIBLE);
        findViewById(R.id.btnHeaderEndSecondary).setVisibility(View.VISIBLE);
        // The back button gets a MenuClickHandler built with this activity and the fixed value 14.
        findViewById(R.id.btnHeaderBack).setOnClickListener(new MenuClickHandler(this, 14));
        // The inherited field is read once into a local, so the null check and the call use the
        // same reference.
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.addOnScrollListener(new ScrollSyncListener(this, 2));
        }
        View viewBottomButton = findViewById(R.id.viewBottomButton);
        String title = getString(R.string.deletePlaylist);
        super.setupBannerButton(viewBottomButton, title);
        // The bottom button ends with no background after setupBannerButton.
        viewBottomButton.setBackgroundColor(Color.TRANSPARENT);
        ScreenDecor.colorNavigationBar(this);
        setupFooter(3);
        setupMenu();
    }

    @Override
    public final void onSetupComplete() {
        findViewById(R.id.btnButton).setOnClickListener(new PlaylistDetailClickListener(this, 0));
        findViewById(R.id.btnHeaderEndSecondary).setOnClickListener(new PlaylistDetailClickListener(this, 1));
    }

    /**
     * Every banner button set up through this screen ends with a transparent background.
     * onSetupViews calls super directly and clears the color itself.
     */
    @Override
    public final void setupBannerButton(View view, String str) {
        super.setupBannerButton(view, str);
        view.setBackgroundColor(Color.TRANSPARENT);
    }
}
