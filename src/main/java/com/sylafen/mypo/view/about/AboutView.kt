/*
 * Builds the about screen from the saved settings JSON. onCreate installs an AboutPresenter before
 * super.onCreate. It appends one HelpItem per entry found under item, aboutUs, items to the
 * presenter's list, then copies each entry's title and description into fresh HelpItems for
 * display. On the first build, when no adapter exists yet, it wires the RecyclerView that
 * onSetupViews looks up and hands it the section list behind one blank item.
 */
package com.sylafen.mypo.view.about

import aboutdata.AboutRepository
import help.HelpItem
import aboutpresenter.AboutPresenter
import app.ui.adapter.HelpListAdapter
import android.os.Bundle
import com.sylafen.mypo.databinding.ActivityListBinding
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.layout.BaseActivity
import com.sylafen.mypo.R
import di.AppComponent
import com.sylafen.mypo.presenter.faqs.FaqsPresenter
import ui.ScreenDecor
import org.json.JSONObject
import decorations.DividerDecoration
import app.session.SessionManager
import util.JsonUtils
import java.util.ArrayList

class AboutView : BaseActivity() {

    var helpAdapter: HelpListAdapter? = null

    override fun loadContent() {
        (presenter as FaqsPresenter).refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(ActivityListBinding.inflate(layoutInflater).root)
        tag = "AboutView"
        presenter = AboutPresenter(this)
        super.onCreate(savedInstanceState)
        (presenter as AboutPresenter).let {

            AboutRepository.lazyInstance.getValue() as AboutRepository
            val context = it.context
            val mAboutList: ArrayList<HelpItem>? = it.items

            // Leer los items de la sección "aboutUs" del contenido guardado
            AppComponent.getSessionManager()
            val jsonArray = JsonUtils.getArray(JsonUtils.getObject(JsonUtils.getObject(JsonUtils.parse(SessionManager.getSettings(context)), "item"), "aboutUs"), "items")
            for (i in 0 until jsonArray.length()) {
                // When the presenter has no list, entries are skipped; otherwise they are appended
                // after anything it already holds.
                if (mAboutList != null) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    mAboutList.add(HelpItem(jsonObject))
                }
            }

            // Each section becomes an HelpItem that is built from an empty JSONObject and keeps
            // only the title and body.
            val aboutSections = arrayListOf<HelpItem>()
            for (i in  0 until mAboutList?.size!!) {
                val itemData = JSONObject()
                val aboutRow = HelpItem(itemData)
                aboutRow.title = mAboutList[i].title
                aboutRow.description = mAboutList[i].description
                aboutSections.add(aboutRow)
            }

            // An existing adapter is only notified and never receives the newly built sections;
            // building happens only while helpAdapter is null.
            helpAdapter?.let {
                it.notifyDataSetChanged()
            } ?: run {
                val itemData = JSONObject()
                // A blank HelpItem goes first, so three about sections give the adapter four
                // items.
                aboutSections.add(0,HelpItem(itemData))
                val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
                // The same manager is kept on the activity's layoutManager property as well as set
                // on the list.
                this.layoutManager = layoutManager
                recyclerView?.layoutManager = layoutManager
                recyclerView?.itemAnimator = DefaultItemAnimator()
                recyclerView?.addItemDecoration(DividerDecoration())
                recyclerView?.setHasFixedSize(true)

                helpAdapter = HelpListAdapter(this,aboutSections,false)
                recyclerView?.setAdapter(helpAdapter)

                // The scroll listener is attached only along with the first adapter.
                attachScrollListener()
            }

            // Progress is hidden in both branches once the list is set.
            hideProgress()
        }
    }

    /** Mostrar la configuración inícial de la vista    */
    override fun onSetupViews(){
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        setupListTopIcon(findViewById(R.id.imgTopListHeader),R.drawable.bg_my_courses)
        ScreenDecor.colorStatusBar(this)
        setupHeader(false, false)
        setupMenu()
        setupFooter(4)
    }
}
