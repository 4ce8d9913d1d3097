/*
 * Shows the user's courses as card sections, or only the downloaded courses when the offline flag
 * is set. onCreate sets the layout, tag and presenter before calling super.onCreate, then shows an
 * overlay and asks MyCoursesPresenter to load courses. onSetupViews can turn on the offline flag
 * from the "offlineMode" intent extra, and that flag picks the header, which list showCourses
 * binds, and which empty-state variant appears. showCourses binds sections into separate
 * ViewPagers by id and ends with setupOffset and refresh. resetCourses hides the online empty
 * label so a later load starts without it.
 */
package com.sylafen.mypo.view.course

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.course.layout.BaseActivity
import com.sylafen.mypo.R
import com.sylafen.mypo.databinding.ActivityMyCoursesBinding
import com.androidnetworking.error.ANError
import app.misc.CompatHelper
import java.util.ArrayList
import app.course.CourseLists
import app.course.MyCoursesPresenter
import ui.ScreenDecor

class MyCoursesView : BaseActivity() {

    /**
     * There are two empty-state variants. Offline fills the generic empty layout with the no-wifi
     * icon and the offline title and text, then makes it visible. Online only reveals the
     * lblMyCoursesEmpty label. Each lookup is null-checked, so a view missing from the layout is
     * skipped.
     */
    private fun showEmptyState () {

        if (offline) {
            val imgEmptyList = findViewById<ImageView>(R.id.imgEmptyList)
            if (imgEmptyList != null)
                imgEmptyList.setImageResource(R.drawable.ico_no_wifi)

            val lblEmptyListTitle = findViewById<TextView>(R.id.lblEmptyListTitle)
            if (lblEmptyListTitle != null)
                lblEmptyListTitle.text = getString(R.string.emptyListOfflineModeTitle)

            val lblEmptyListText = findViewById<TextView>(R.id.lblEmptyListText)
            if (lblEmptyListText != null)
                lblEmptyListText.text = getString(R.string.emptyListOfflineModeText)

            val layoutEmptyList = findViewById<View>(R.id.layoutEmptyList)
            if (layoutEmptyList != null)
                layoutEmptyList.visibility = View.VISIBLE

        }
        else {
            val lblEmptyListText = findViewById<TextView>(R.id.lblMyCoursesEmpty)
            if (lblEmptyListText != null)
                lblEmptyListText.visibility = View.VISIBLE

        }

    }

    /**
     * In offline mode the event is not passed to the base class and the screen is only refreshed.
     * Otherwise the base class handles it with the given scroll offset.
     */
    override fun handleEvent(result: ANError?, scrollOffset: Int) {
        if (offline)
            refresh()
        else
            super.handleEvent(result, scrollOffset)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The content view, tag and presenter are all assigned before super.onCreate, so they are
        // already set when the base onCreate runs.
        setContentView(ActivityMyCoursesBinding.inflate(layoutInflater).root)

        tag = "MyCoursesView"
        presenter = MyCoursesPresenter(this)
        super.onCreate(savedInstanceState)

        showOverlay()

        (presenter as MyCoursesPresenter).loadCourses()

    }

    override fun onSetupViews() {

        findRootView()

        ScreenDecor.colorStatusBar(this)
        ScreenDecor.colorNavigationBar(this)
        setupHeader(false, false)

        setupFooter(2)
        setupMenu()

        // If the intent has no extras or no "offlineMode" key, offline keeps its current value.
        // Only an explicit boolean in the extras changes it.
        val extras = intent?.extras
        if (extras != null && extras.containsKey("offlineMode"))
            this.offline = extras.getBoolean("offlineMode")

        if (offline) {
            setupListTop(findViewById(R.id.viewListTop), R.drawable.ico_downloads, getString(R.string.downloadedCourses))
            setupBackHeader()
        }
        else
            setupListTop(findViewById(R.id.viewListTop), R.drawable.ico_my_courses, getString(R.string.myCourses))

    }

    /**
     * In offline mode, result is ignored and only downloadedCourses is used. Online,
     * downloadedCourses is ignored and result is used. In both branches setupOffset and refresh
     * run last. something records whether result was non-null, so a null result still produces the
     * empty state.
     */
    fun showCourses (result : CourseLists?, downloadedCourses : ArrayList<Any>?) {

        var something = false

        if (offline) {

            // My Courses: Top List

            setupListTop(
                findViewById(R.id.viewListTop),
                R.drawable.ico_downloads,
                getString(R.string.downloadedCourses)
            )


            // Downloaded Courses

            if (downloadedCourses != null) {
                // The downloaded cards go into viewPager4 with an empty label. A list of size zero
                // is still bound, and updateEmptyState then shows the offline empty state. A null
                // list skips binding and also shows it.
                val downloadedCoursesView = findViewById<View>(R.id.viewDownloadedCourses)
                CompatHelper.bindCardsSection(
                    downloadedCoursesView,
                    downloadedCoursesView.findViewById<ViewPager>(R.id.viewPager4),
                    downloadedCourses,
                    "",
                    true
                )
            }

            updateEmptyState(downloadedCourses)
        }
        else {

            var inProgressCourses : ArrayList<Any>? = null

            if (result != null) {
                // A result must carry a non-null inProgressCourses, because !! throws otherwise.
                // The other three lists are used without null checks.
                inProgressCourses = result.inProgressCourses!!
                val completedCourses = result.completedCourseList
                val mayInterestCourses = result.mayInterestCourses
                val ownedCourses = result.ownedCourses

                // My Courses: Top List

                setupListTop(
                    findViewById(R.id.viewListTop),
                    R.drawable.ico_my_courses,
                    getString(R.string.myCourses)
                )

                // Sections are bound in this order: in progress, owned, completed, the shop
                // button, then may-interest.
                showInProgressCourses(
                    findViewById(R.id.viewCoursesInProgress),
                    inProgressCourses,
                    getString(R.string.coursesInProgress)
                )

                showOwnedCourses(
                    findViewById(R.id.viewCoursesOwned),
                    ownedCourses,
                    getString(R.string.coursesOwned)
                )

                showCompletedCourses(
                    findViewById(R.id.viewCoursesCompleted),
                    completedCourses,
                    getString(R.string.coursesCompleted)
                )

                setupShopButton (findViewById(R.id.viewShopButton))

                showMayInterestCourses(
                    findViewById(R.id.viewMayInterest),
                    mayInterestCourses,
                    getString(R.string.mayInterest)
                )

                something = true

                // The empty state is shown only when all four lists are empty. For example, 0 in
                // progress, 0 owned, 0 completed and 2 may-interest shows no empty label.
                if (completedCourses.size == 0 && inProgressCourses.size == 0 && mayInterestCourses.size == 0 && ownedCourses.size == 0)
                    updateEmptyState(null)
            }

            // something stays false only when result is null. The banner button is set up whether
            // or not result was present.
            if (!something)
                updateEmptyState(null)

            val bannerButton = findViewById<View>(R.id.viewBottomButton)
            val buttonText = getString(R.string.exploreCourses)

            setupBannerButton(bannerButton, buttonText)

        }



        val offsetView = findViewById<View>(R.id.viewOffset)
        setupOffset(offsetView)

        refresh()
    }

    /** Before a reload the empty label is hidden again; showCourses rebuilds the sections. */
    fun resetCourses() {
        findViewById<View>(R.id.lblMyCoursesEmpty)?.visibility = View.GONE
    }

    /**
     * A null list or a list of size zero shows the empty state. For example, size 3 hides
     * lblMyCoursesEmpty. A non-empty list hides only that online label, not layoutEmptyList.
     */
    private fun updateEmptyState(items : ArrayList<Any>?) {
        if (items != null) {
            if (items.size == 0)
                showEmptyState()
            else {
                val lblEmptyListText = findViewById<TextView>(R.id.lblMyCoursesEmpty)
                if (lblEmptyListText != null)
                    lblEmptyListText.visibility = View.GONE
            }
        }
        else
            showEmptyState()
    }

    companion object {

        /**
         * Differs from the in-progress section only in progressExpandable being false.
         */
        @JvmStatic
        fun showOwnedCourses (targetView : View, targetList : ArrayList<Any>, label : String) {
            CompatHelper.bindCardsSection(
                targetView,
                targetView.findViewById<ViewPager>(R.id.viewPager5),
                targetList,
                label,
                horizontal = true,
                progressSection = false,
                whiteIndicators = false,
                darkBackground = true,
                progressExpandable = false
            )
        }

        /**
         * Binds into viewPager1 of the target view with horizontal cards, dark background and
         * non-white indicators.
         */
        @JvmStatic
        fun showInProgressCourses (targetView : View, targetList : ArrayList<Any>, label : String) {
            CompatHelper.bindCardsSection(
                targetView,
                targetView.findViewById<ViewPager>(R.id.viewPager1),
                targetList,
                label,
                horizontal = true,
                progressSection = false,
                whiteIndicators = false,
                darkBackground = true,
                progressExpandable = true
            )
        }

        @JvmStatic
        fun showCompletedCourses (targetView : View, targetList : ArrayList<Any>, label : String) {
            // Binds into viewPager2, passing only the label and leaving the remaining
            // bindCardsSection parameters at their defaults.
            CompatHelper.bindCardsSection(
                targetView,
                targetView.findViewById<ViewPager>(R.id.viewPager2),
                targetList,
                label
            )
        }

    }

    /**
     * Unlike the companion binders, this is an instance method. It uses viewPager3 and the same
     * default flags as the completed section.
     */
    fun showMayInterestCourses (targetView : View, targetList : ArrayList<Any>, label : String) {
        CompatHelper.bindCardsSection(
            targetView,
            targetView.findViewById<ViewPager>(R.id.viewPager3),
            targetList,
            label
        )
    }
}
