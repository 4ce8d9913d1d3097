package com.sylafen.mypo.view.faqs

import android.os.Bundle
import com.sylafen.mypo.databinding.ActivityListBinding
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.course.layout.BaseActivity
import app.ui.adapter.HelpListAdapter
import com.sylafen.mypo.R
import com.sylafen.mypo.presenter.faqs.FaqsPresenter
import ui.ScreenDecor

/**
 * Whatever is stored in `presenter` must be a FaqsPresenter, because loadContent casts it
 * without checking.
 */
class FaqsView : BaseActivity() {

    lateinit var helpAdapter: HelpListAdapter

    override fun loadContent() {
        (presenter as FaqsPresenter).loadItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(ActivityListBinding.inflate(layoutInflater).root)
        tag = "FaqsView"
        // The presenter is assigned before super.onCreate and before loadContent, which casts
        // it to FaqsPresenter.
        presenter = FaqsPresenter(this)
        super.onCreate(savedInstanceState)
        showOverlay()
        // Runs after showOverlay, so the items start loading only once the overlay is up.
        loadContent()
    }

    override fun onSetupViews() {
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val imgTopListHeader = findViewById<View>(R.id.imgTopListHeader)
        setupListTopIcon(imgTopListHeader as ImageView, R.drawable.bg_my_courses)
        findRootView()
        ScreenDecor.colorNavigationBar(this)
        ScreenDecor.colorStatusBar(this)
        setupFooter(4)
    }
}
