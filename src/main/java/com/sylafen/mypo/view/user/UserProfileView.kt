/*
 * Shows the user's profile screen, with a header, a footer, three stat tiles and five navigation
 * buttons. onCreate inflates the layout and assigns tag and presenter. It then fills the screen
 * from the locally stored user and asks the presenter for a fresh profile, and onRestart repeats
 * that load. onSetupViews puts a "-" placeholder in each stat tile, and showUser replaces it with
 * the user's own numbers. Button presses go to handler objects that are told apart only by an
 * integer, and openCourses starts the course list screen.
 */
package com.sylafen.mypo.view.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.course.layout.BaseActivity
import app.course.layout.MenuClickHandler
import app.course.layout.ScrollSyncListener
import com.sylafen.mypo.R
import com.sylafen.mypo.databinding.ActivityUserProfileBinding
import app.misc.CompatHelper
import provider.ContextProvider
import app.media.ImageUrlResolver
import ui.ScreenDecor
import app.user.presenter.UserProfilePresenter
import app.ui.user.UserProfileClickListener
import app.user.User
import app.audio.CourseAudio
import app.user.UserStorage
import app.transition.ActivityTransitions
import com.sylafen.mypo.view.course.MyCoursesView

class UserProfileView : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflating through the binding fails fast when a required view is missing from the layout.
        val binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tag = "UserProfileView"
        // tag and presenter are set before super.onCreate, so they already hold values while the
        // base class's onCreate runs.
        presenter = UserProfilePresenter(this)
        super.onCreate(savedInstanceState)
        // The stored user may be null, in which case showUser changes nothing; false skips the
        // refresh() call.
        showUser(UserStorage.loadUser(this), false)
        showOverlay()
        loadContent()
    }

    override fun onSetupComplete() {
        // Each button gets its own listener instance, and only the integer 0 to 4 tells them
        // apart, so changing an index changes which action a button triggers.
        findViewById<View>(R.id.btnProfileMyCourses).setOnClickListener(UserProfileClickListener(this, 0))
        findViewById<View>(R.id.btnProfilePlayLists).setOnClickListener(UserProfileClickListener(this, 1))
        findViewById<View>(R.id.btnProfileDownloadedCourses).setOnClickListener(UserProfileClickListener(this, 2))
        findViewById<View>(R.id.btnProfileSettings).setOnClickListener(UserProfileClickListener(this, 3))
        findViewById<View>(R.id.btnProfileHelp).setOnClickListener(UserProfileClickListener(this, 4))
    }

    /**
     * The cast relies on presenter still being the UserProfilePresenter assigned in onCreate; any
     * other type throws ClassCastException here.
     */
    override fun loadContent() {
        (presenter as UserProfilePresenter).loadProfile()
    }

    /**
     * onRestart runs when the activity comes back from being stopped, for example after returning
     * from MyCoursesView, so the profile is reloaded and may show changed numbers.
     */
    override fun onRestart() {
        super.onRestart()
        loadContent()
        showOverlay()
    }

    /**
     * Displays the user's name, statistics and avatar.
     *
     * @param user   The user to display; nothing is shown when it is null.
     * @param append Whether to call refresh() afterwards.
     */
    fun showUser(user: User?, append: Boolean) {
        if (user != null) {
            findViewById<TextView>(R.id.lblUser)?.text = user.name
            bindStat(findViewById(R.id.viewProfileSessions), R.drawable.ico_profile_sessions, user.sessions.toString(), R.string.profileSesionsStat)
            bindStat(findViewById(R.id.viewProfileMinutesOfWellness), R.drawable.ico_profile_minutes, user.wellnessMinutes.toString(), R.string.minutesOfWellness)
            bindStat(findViewById(R.id.viewProfileCompletedCourses), R.drawable.ico_profile_courses_b, user.completedCourses.toString(), R.string.completedCourses)
            val avatarUrl = ImageUrlResolver.resolveUrl(ContextProvider.get(), user.image)
            // Only URLs beginning with "https" are loaded; an "http" URL or an empty result falls
            // back to the bundled round avatar.
            if (avatarUrl.isNotEmpty() && avatarUrl.startsWith("https")) {
                CompatHelper.loadImageInstantly(findViewById<ImageView>(R.id.imgUser), avatarUrl, null, false)
            } else {
                findViewById<ImageView>(R.id.imgUser).setImageResource(R.drawable.ico_avatar_round)
            }
        }
        // refresh() runs whenever append is true, even if user was null and nothing above changed.
        if (append) {
            refresh()
        }
    }

    /**
     * view must contain children with ids imgStat, lblStat and lblStatCount; if any is missing,
     * the call on it throws.
     */
    fun bindStat(view: View, imageResId: Int, count: String, labelResId: Int) {
        view.findViewById<ImageView>(R.id.imgStat).setImageResource(imageResId)
        view.findViewById<TextView>(R.id.lblStat).text = getString(labelResId)
        view.findViewById<TextView>(R.id.lblStatCount).text = count
    }

    override fun onSetupViews() {
        findRootView()
        ScreenDecor.colorNavigationBar(this)
        setupFooter(4)
        findViewById<ImageView>(R.id.btnHeaderBack).setImageResource(R.drawable.ico_btn_back)
        findViewById<ImageView>(R.id.btnHeaderEndSecondary).setImageResource(R.drawable.ico_profile_update_photo)
        // Of the header buttons, only back and the secondary end button stay visible; start,
        // center and end are hidden.
        findViewById<View>(R.id.btnHeaderCenter).visibility = View.GONE
        findViewById<View>(R.id.btnHeaderStart).visibility = View.GONE
        findViewById<View>(R.id.btnHeaderEnd).visibility = View.GONE
        findViewById<View>(R.id.btnHeaderBack).visibility = View.VISIBLE
        findViewById<View>(R.id.btnHeaderEndSecondary).visibility = View.VISIBLE
        // Integers 1 and 2 are the only thing that tells the back and photo handlers apart.
        findViewById<View>(R.id.btnHeaderBack).setOnClickListener(MenuClickHandler(this, 1))
        findViewById<View>(R.id.btnHeaderEndSecondary).setOnClickListener(MenuClickHandler(this, 2))
        // recyclerView may be null for this layout, so the scroll listener is attached only when
        // one exists.
        if (recyclerView != null) {
            recyclerView!!.addOnScrollListener(ScrollSyncListener(this, 3))
        }
        // "-" stands in for each count until showUser supplies real values.
        bindStat(findViewById(R.id.viewProfileSessions), R.drawable.ico_profile_sessions, "-", R.string.profileSesionsStat)
        bindStat(findViewById(R.id.viewProfileMinutesOfWellness), R.drawable.ico_profile_minutes, "-", R.string.minutesOfWellness)
        bindStat(findViewById(R.id.viewProfileCompletedCourses), R.drawable.ico_profile_courses_b, "-", R.string.completedCourses)
        setupButtonIcon(findViewById(R.id.btnProfileMyCourses), R.drawable.ico_profile_courses, R.string.myCourses)
        setupButtonIcon(findViewById(R.id.btnProfilePlayLists), R.drawable.ico_profile_playlists, R.string.playlists)
        setupButtonIcon(findViewById(R.id.btnProfileDownloadedCourses), R.drawable.ico_profile_downloads, R.string.myDownloadedCourses)
        setupButtonIcon(findViewById(R.id.btnProfileSettings), R.drawable.ico_profile_settings, R.string.configuration)
        setupButtonIcon(findViewById(R.id.btnProfileHelp), R.drawable.ico_profile_help, R.string.help)
    }

    /** Opens the playlists; openPlaylist sends a non-premium user to the subscription screen. */
    fun openPlaylists(audio: CourseAudio?) = openPlaylist(audio)

    /** Opens the user's courses. */
    fun openCourses() {
        // The transition is applied right after startActivity, so the new screen slides in rather
        // than using the default animation.
        startActivity(Intent(this, MyCoursesView::class.java))
        ActivityTransitions.slideIn(this)
    }

    companion object {
        const val DEFAULT_STATE6 = 0
    }
}
