/*
 * PlayListsView lists the user's playlists and has a bottom button for creating a new one.
 * onCreate assigns the presenter before super.onCreate, then shows the overlay and asks
 * PlayListsPresenter to load the playlists. The presenter must be a PlayListsPresenter, because
 * loadContent casts it without a check. onSetupViews wires the header, list, bottom button, footer
 * and menu, and onSetupComplete attaches a ClickHandler with code 6 to btnButton.
 */
package com.sylafen.mypo.view.playlist

import android.graphics.Color
import android.os.Bundle
import com.sylafen.mypo.databinding.ActivityListBinding
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.course.layout.BaseActivity
import app.ui.adapter.PlayListsAdapter
import com.sylafen.mypo.R
import app.playlist.presenter.PlayListsPresenter
import contract.PlayListsViewContract
import listener.ClickHandler
import ui.ScreenDecor

class PlayListsView : BaseActivity(), PlayListsViewContract {
    lateinit var playlistsAdapter: PlayListsAdapter

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun loadContent() {
        (presenter as PlayListsPresenter).loadPlaylists()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(ActivityListBinding.inflate(layoutInflater).root)
        tag = "PlayListsView"
        presenter = PlayListsPresenter(this)
        super.onCreate(savedInstanceState)
        showOverlay()
        loadContent()
    }

    override fun onSetupViews() {
        val imgTopListHeader = findViewById<View>(R.id.imgTopListHeader)
        setupListTopIcon(imgTopListHeader as ImageView, R.drawable.bg_my_courses)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        findRootView()
        setupHeader(true, true)
        val viewBottomButton = findViewById<View>(R.id.viewBottomButton)
        val title = getString(R.string.createNewPlayList)
        // Calling super bypasses the override below, so the next line clears the background
        // itself.
        super.setupBannerButton(viewBottomButton, title)
        viewBottomButton.setBackgroundColor(Color.TRANSPARENT)
        ScreenDecor.colorStatusBar(this)
        setupFooter(3)
        setupMenu()
    }

    override fun onSetupComplete() {
        findViewById<View>(R.id.btnButton).setOnClickListener(ClickHandler(this, 6))
    }

    /**
     * Other calls that reach this override also get a transparent background.
     */
    override fun setupBannerButton(view: View, title: String) {
        super.setupBannerButton(view, title)
        view.setBackgroundColor(Color.TRANSPARENT)
    }
}
