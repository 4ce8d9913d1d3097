/*
 * Builds the playlist-creation screen. onCreate inflates activity_create_playlist, checks each
 * required child by ID in turn and throws NullPointerException naming the first one missing. It
 * then packs the found views into a CreatePlaylistBinding held in the public binding field before
 * passing control to BaseActivity.onCreate. onSetupViews lays out the header, status bar colour,
 * footer and list top, and onSetupComplete wires the create button through binding. binding is
 * only assigned near the end of onCreate, so onSetupComplete dereferences a null field if it runs
 * before that assignment.
 */
package com.sylafen.mypo.view.playlist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.HeaderBinding;
import viewbinding.ListTopBinding;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import databinding.CreatePlaylistBinding;

import app.course.layout.BaseActivity;

import listener.ClickHandler;

import app.playlist.presenter.CreatePlaylistPresenter;

import ui.ScreenDecor;

import viewbinding.FooterBinding;

public final class CreatePlaylistView extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate builds it; afterwards it holds the same view objects that were checked,
     * so onSetupComplete reaches btnCreate without another lookup.
     */
    public CreatePlaylistBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        tag = "CreatePlaylistView";
        presenter = new CreatePlaylistPresenter(this);
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // setContentView attaches it later.
        View rootView = getLayoutInflater().inflate(R.layout.activity_create_playlist, 
            null, false);

        // Every required child view must be present in the inflated layout.
        int id = R.id.btnCreate;
        Button btnCreate = UiHelper.findChildViewById(rootView, id);
        if (btnCreate == null) {
            // getResourceName gives the full package:type/entry form of the ID, so the message
            // names the exact view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.content;
        LinearLayout content = UiHelper.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer;
        View footer = UiHelper.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Only the FooterBinding is kept; the raw footer view is not passed on.
        FooterBinding footerBinding = FooterBinding.bind(footer);

        id = R.id.header;
        View header = UiHelper.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        HeaderBinding headerBinding = HeaderBinding.bind(header);

        id = R.id.lblCreatePlaylistMessage;
        TextView lblCreatePlaylistMessage = UiHelper.findChildViewById(rootView, id);
        if (lblCreatePlaylistMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.lblCreatePlaylistTitle;
        TextView lblCreatePlaylistTitle = UiHelper.findChildViewById(rootView, id);
        if (lblCreatePlaylistTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Assumes the layout's root element is a RelativeLayout; any other type throws
        // ClassCastException here, after the earlier child checks have passed.
        RelativeLayout root = (RelativeLayout) rootView;

        id = R.id.scrollView;
        ScrollView scrollView = UiHelper.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.txtPlaylistName;
        EditText txtPlaylistName = UiHelper.findChildViewById(rootView, id);
        if (txtPlaylistName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewListTop;
        View viewListTop = UiHelper.findChildViewById(rootView, id);
        if (viewListTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ListTopBinding viewListTopBinding = ListTopBinding.bind(viewListTop);

        id = R.id.viewOffset;
        View viewOffset = UiHelper.findChildViewById(rootView, id);
        if (viewOffset == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // root is passed as both the first and the eighth argument, and viewOffset is used only
        // here, after its presence check.
        binding = new CreatePlaylistBinding(root, btnCreate, content, footerBinding, 
            headerBinding, lblCreatePlaylistMessage, lblCreatePlaylistTitle, root, 
            scrollView, txtPlaylistName, viewListTopBinding, viewOffset);
        // The content view is set, and tag and presenter assigned, before super.onCreate
        // runs; keep these ahead of that call.
        setContentView(binding.root);
        super.onCreate(bundle);
    }

    @Override
    public final void onSetupComplete() {
        // binding must already be set by onCreate for this to reach btnCreate; the ClickHandler
        // gets this activity and the fixed value 5.
        binding.btnCreate.setOnClickListener(new ClickHandler(this, 5));
    }

    @Override
    public final void onSetupViews() {
        setupHeader(false, false);
        ScreenDecor.colorStatusBar(this);
        // Footer index 3 is the same value PlaylistDetailView passes; the shop screens pass 1.
        setupFooter(3);
        // The list top is looked up again through findViewById rather than taken from binding, so
        // this depends on setContentView having run.
        View viewListTop = findViewById(R.id.viewListTop);
        String title = getString(R.string.playlists);
        BaseActivity.setupListTop(viewListTop, R.drawable.ico_playlists_top_list, title);
    }
}
