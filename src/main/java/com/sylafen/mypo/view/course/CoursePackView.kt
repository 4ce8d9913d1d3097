/*
 * Shows one course or course pack and its parts. onCreate reads the course, an optional course
 * activity and the offline, from-pack and from-shop flags from the launching intent into a new
 * CoursePackPresenter, then asks it to load the course. bindCoursePack fills the header, video
 * preview, stats, info, buy button and a cards section of the pack's courses. bindCourseParts
 * builds one expandable card per part with audio and activity rows, the audio download switch and
 * a one-time onboarding launch. Both binders hide the progress indicator even when given a null
 * course, and the casts of presenter rely on onCreate having assigned it.
 */
package com.sylafen.mypo.view.course

import app.ui.ClickDispatcher
import coursepart.CourseActivity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import provider.ContextProvider
import app.audio.CourseAudio
import app.billing.BillingManager
import com.sylafen.mypo.R
import com.sylafen.mypo.application.BaseApplication
import com.sylafen.mypo.presenter.downloadmanager.MypoDownloadManagerPresenter
import com.sylafen.mypo.view.base.MypoDownloadManagerView
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView
import app.course.CoursePackPresenter
import app.course.Course
import app.course.CourseUtils
import com.androidnetworking.error.ANError
import app.session.SessionManager
import app.text.HtmlTextUtil
import app.media.ImageUrlResolver
import app.media.MediaFile
import app.course.listener.CourseActionListener
import app.course.listener.CourseAudioListener
import app.course.listener.CourseOpenListener
import app.course.listener.ExpandToggleListener
import org.json.JSONArray
import org.json.JSONObject
import coursepart.CoursePart
import onboarding.OnboardingItem
import storage.AppPreferences
import view.listener.CheckedChangeListener
import app.transition.ActivityTransitions
import ui.ScreenDecor
import videos.VideoClickListener
import app.misc.CompatHelper
import java.io.File
import java.util.ArrayList

class CoursePackView : MypoDownloadManagerView() {

    /**
     * When offline, the download error and request code are ignored and only the progress
     * indicator is hidden; otherwise the base class handles the result.
     */
    override fun handleEvent(downloadResult: ANError?, requestCode: Int) {
        if (offline) {
            hideProgress()
        } else {
            super.handleEvent(downloadResult, requestCode)
        }
    }

    /**
     * Stays true until bindCourseParts finishes for a non-null course, so the onboarding check
     * below runs at most once per screen instance.
     */
    var isFirstBind = true
    var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "CoursePackView"
        // The layout is set before super.onCreate, so the base class's setup already runs with
        // this layout inflated.
        setContentView(R.layout.activity_course_pack)
        super.onCreate(savedInstanceState)
        val coursePackPresenter = CoursePackPresenter(this)
        presenter = coursePackPresenter
        // The view is reached back through the presenter rather than through this, and every extra
        // below is read from its intent.
        val packView = coursePackPresenter.view
        // The offline course is taken only when the view is offline and a "course" extra exists.
        // From API 33 the typed getSerializable is used; older versions use the untyped call with
        // a safe cast, so an extra of another type gives null rather than throwing.
        packView.intent?.extras?.let { extras ->
            if (packView.offline && extras.containsKey("course")) {
                coursePackPresenter.offlineCourse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("course", Course::class.java)
                } else {
                    extras.getSerializable("course") as? Course
                }
                coursePackPresenter.isOffline = true
                // On this path loadCourse runs here, and it runs again at the end of onCreate.
                coursePackPresenter.loadCourse()
            }
        }
        // hasCourseActivity is set whenever the key is present, even if deserialization yields
        // null.
        packView.intent?.extras?.let { extras ->
            if (extras.containsKey("courseActivity")) {
                coursePackPresenter.hasCourseActivity = true
                coursePackPresenter.courseActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("courseActivity", CourseActivity::class.java)
                } else {
                    extras.getSerializable("courseActivity") as? CourseActivity
                }
            }
        }
        // Bundle.getBoolean returns false for a missing key, so the two !! only throw when the
        // intent or its extras are null. The catch then prints the trace and goes back, but
        // execution still continues to loadCourse below.
        try {
            // Reads the same "course" extra as the offline branch, this time into course.
            coursePackPresenter.course = packView.intent?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable("course", Course::class.java)
                } else {
                    extras.getSerializable("course") as? Course
                }
            }
            coursePackPresenter.courseFromPack = packView.intent?.extras?.getBoolean("courseFromPack")!!
            coursePackPresenter.courseFromShop = packView.intent?.extras?.getBoolean("courseFromShop")!!
        } catch (e: Exception) {
            e.printStackTrace()
            packView.onBackPressed()
        }
        coursePackPresenter.loadCourse()
    }

    /**
     * Binds the pack-level sections in order: header, video preview, stats, info with the "what it
     * includes" block hidden, buy button, then the cards section of the pack's courses.
     */
    fun bindCoursePack(course: Course?) {
        if (course != null) {
            bindCourseHeader(course)
            bindVideoPreview(course)
            bindCourseStats(course)
            bindCourseInfo(course, true)
            bindBuyButton(course)
            val viewPackCourses = findViewById<RelativeLayout>(R.id.viewPackCourses)
            val viewPager = findViewById<ViewPager>(R.id.viewPager1)
            val packCourses = course.courses
            val title = getString(R.string.whatCoursesInThisPack)
            // Passes the pack's child courses and a localized section title, together with three
            // fixed flags, to the shared cards binder.
            CompatHelper.bindCardsSection(viewPackCourses, viewPager, packCourses, title, false, true, false)
            // The separator and the section are made visible only after the cards are bound, so a
            // null course leaves both as the layout declares them.
            findViewById<View>(R.id.packCoursesSeparator).visibility = View.VISIBLE
            findViewById<View>(R.id.viewPackCourses).visibility = View.VISIBLE
        }
        // Runs for a null course too, so the progress indicator never stays up after a bind
        // attempt.
        hideProgress()
    }

    /**
     * Deletes the course's downloaded files through the download presenter, then rewrites the
     * stored list of downloaded courses without that course and shows a confirmation alert.
     * Nothing happens for a null course.
     */
    fun deleteDownload(course: Course?) {
        if (course != null) {
            (presenter as MypoDownloadManagerPresenter).deleteDownloadedFiles(course)
            val downloadPresenter = presenter as MypoDownloadManagerPresenter
            val context = downloadPresenter.getContext()
            val downloadedCourses = SessionManager.getDownloadedCourseList(context)
            val courseId = course.id!!
            val length = downloadedCourses.length()
            val courseObjects = ArrayList<JSONObject>(length)
            // optJSONObject returns null for entries that are not JSON objects, so such entries
            // are dropped from the rewritten list.
            for (i in 0 until length) {
                val courseObject = downloadedCourses.optJSONObject(i)
                if (courseObject != null) {
                    courseObjects.add(courseObject)
                }
            }
            // Keep every downloaded entry except the one of the deleted course
            val remaining = JSONArray()
            for (courseObject in courseObjects) {
                // Each entry's id is read by wrapping it in CourseAudio and compared with the
                // course id. For example, stored ids 4, 7 and 9 with course id 7 leave the entries
                // with ids 4 and 9.
                if (CourseAudio(courseObject).id != courseId) {
                    remaining.put(courseObject)
                }
            }
            // An empty result is stored as an empty string rather than "[]"; deleting the only
            // entry therefore stores "".
            val value = if (remaining.length() == 0) "" else remaining.toString()
            AppPreferences.putString(context, "KEY_DOWNLOADED_COURSES_DATA", value)
            // The alert has a title, a message and a single accept button; the second button is
            // null and -1 is passed as its code.
            showAlert(
                getString(R.string.downbloads),
                getString(R.string.downloadDeleted),
                getString(R.string.accept),
                null,
                -1
            )
        }
    }

    /**
     * Shows the buy button only when the app is not the pro version and the course is still
     * locked. Otherwise nothing is touched, so the button keeps its layout visibility.
     */
    fun bindBuyButton(course: Course) {
        if (!BaseApplication.proVersion && !course.unlocked) {
            val lblButtonPrice = findViewById<TextView>(R.id.lblButtonPrice)
            // Both price and pricePromo are read with !!, so either being null throws.
            val localPrice = course.price!!
            val promoPrice = course.pricePromo
            // Branches are checked in order. Price "" with promo "" gives the free label. Promo
            // "p" gives the store price for "p" whatever the regular price is. Price "r" with
            // promo "" gives the store price for "r".
            val formatted = when {
                localPrice.isEmpty() && promoPrice!!.isEmpty() -> getString(R.string.free)
                promoPrice!!.isNotEmpty()   ->                      BillingManager.getPrice(promoPrice)
                else                         ->                      BillingManager.getPrice(localPrice)
            }
            lblButtonPrice.text = formatted
            findViewById<View>(R.id.viewBuyButton).visibility = View.VISIBLE
            // The listener receives the course together with this screen.
            findViewById<View>(R.id.viewBuyButton).setOnClickListener(CourseActionListener(course, this))
        }
    }

    /** The store's prices can come after the course: a shown buy button reads its price again. */
    override fun onPurchasesFetched(purchases: List<*>?) {
        super.onPurchasesFetched(purchases)
        // Prefers the presenter's lastPack and falls back to its course.
        val shown = (presenter as CoursePackPresenter).let { it.lastPack ?: it.course }
        // Rebinds only when the button is already visible, that is, when bindBuyButton has shown
        // it before; a button that was never shown stays hidden.
        if (shown != null && findViewById<View>(R.id.viewBuyButton).visibility == View.VISIBLE) bindBuyButton(shown)
    }

    /**
     * Fills the header image, category, title and HTML body and "will achieve" texts, then shows
     * the main content. body and willAchieve are read with !!, so either being null throws.
     */
    fun bindCourseHeader(course: Course?) {
        if (course != null) {
            val imgCourseHeader = findViewById<ImageView>(R.id.imgCourseHeader)
            // The image URL is resolved against the context from ContextProvider rather than this
            // activity.
            CompatHelper.loadImage(imgCourseHeader, ImageUrlResolver.resolveUrl(ContextProvider.get(), course.image))

            findViewById<TextView>(R.id.lblCourseSubtitle).text = course.category
            findViewById<TextView>(R.id.lblCourseTitle).text = course.title
            findViewById<TextView>(R.id.lblCourseBody).text = HtmlTextUtil.fromHtml(course.body!!)
            findViewById<TextView>(R.id.lblCourseWillAchieve).text = HtmlTextUtil.fromHtml(course.willAchieve!!)
            findViewById<View>(R.id.viewMainContent).visibility = View.VISIBLE
            // The "will achieve" title is hidden here even though its text was just set; callers
            // decide whether to show that section.
            findViewById<TextView>(R.id.lblCourseWillAchieveTitle).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the whole parts list from the course. It reuses the header binder, then hides the
     * "will achieve" text and title it set, builds one card per part, configures the audio
     * download switch, may launch onboarding, and finally hides the progress indicator.
     */
    fun bindCourseParts(course: Course?) {
        if (course != null) {
            bindCourseHeader(course)
            findViewById<TextView>(R.id.lblCourseWillAchieveTitle).visibility = View.GONE
            findViewById<TextView>(R.id.lblCourseWillAchieve).visibility = View.GONE

            val containerParts = findViewById<LinearLayout>(R.id.containerParts)
            // Clears the previous cards so a repeated bind does not append duplicates.
            containerParts.removeAllViews()

            val partList = course.parts
            if (partList != null) {
                if (partList.size > 0) {
                    for (partIndex in partList.indices) {
                        val partView = LayoutInflater.from(this)
                            .inflate(R.layout.item_course_part, containerParts, false) as LinearLayout
                        // A null part still yields an empty inflated card, which is added below.
                        val coursePart = partList[partIndex] as CoursePart?
                        if (coursePart != null) {
                            val viewCourseVideo = partView.findViewById<RelativeLayout>(R.id.viewCourseVideo)
                            val video = coursePart.video
                            // The part's video row is shown only for a non-empty video string; its
                            // click goes to ClickDispatcher with code 4 and the part.
                            if (video != null) {
                                if (video.isNotEmpty()) {
                                    val imgCourseVideoBackground =
                                        partView.findViewById<ImageView>(R.id.imgCourseVideoBackground)
                                    CompatHelper.loadImage(
                                        imgCourseVideoBackground,
                                        ImageUrlResolver.resolveUrl(ContextProvider.get(), coursePart.image)
                                    )
                                    viewCourseVideo.visibility = View.VISIBLE
                                    viewCourseVideo.setOnClickListener(ClickDispatcher(4, this, coursePart))
                                } else {
                                    viewCourseVideo?.visibility = View.GONE
                                }
                            } else {
                                viewCourseVideo?.visibility = View.GONE
                            }

                            partView.findViewById<TextView>(R.id.lblCoursePartTitle)?.text = coursePart.title
                            val audioList = coursePart.audios
                            // Exactly one audio takes the singular label, and 0 or 2+ take the
                            // plural.
                            if (audioList?.size == 1) {
                                partView.findViewById<TextView>(R.id.lblCoursePartSessions)?.text =
                                    "${audioList?.size} ${getString(R.string.session)}"
                            } else {
                                // A null audio list also takes this branch and shows "0" through
                                // the elvis fallback.
                                partView.findViewById<TextView>(R.id.lblCoursePartSessions)?.text =
                                    "${audioList?.size ?: 0} ${getString(R.string.sessions)}"
                            }
                            partView.findViewById<TextView>(R.id.lblCoursePartBody)?.text =
                                coursePart.body?.let { HtmlTextUtil.fromHtml(it) }

                            val latObjText = coursePart.latObjText
                            // Objective title and text are shown only for non-empty text;
                            // otherwise they keep their layout visibility.
                            if (!latObjText.isNullOrEmpty()) {
                                partView.findViewById<TextView>(R.id.lblCoursePartObjectiveText)?.text =
                                    HtmlTextUtil.fromHtml(latObjText)
                                partView.findViewById<TextView>(R.id.lblCoursePartObjectiveTitle)?.visibility =
                                    View.VISIBLE
                                partView.findViewById<TextView>(R.id.lblCoursePartObjectiveText)?.visibility =
                                    View.VISIBLE
                            }

                            val imgCoursePartExpanse =
                                partView.findViewById<ImageView>(R.id.imgCoursePartExpanse)
                            val imgCoursePartCompleted =
                                partView.findViewById<ImageView>(R.id.imgCoursePartCompleted)
                            val viewCoursePartContainer =
                                partView.findViewById<RelativeLayout>(R.id.viewCoursePartContainer)
                            val viewCoursePartHiddenContent =
                                partView.findViewById<LinearLayout>(R.id.viewCourseParteHiddenContent)
                            val separatorHiddenContent =
                                partView.findViewById<View>(R.id.viewSeparatorHiddenContent)

                            val activities = coursePart.activities

                            // With no audios and no activities, both the expand arrow and the
                            // completed icon are hidden.
                            val noContent = audioList.isNullOrEmpty() && activities.isNullOrEmpty()
                            if (noContent) {
                                imgCoursePartExpanse.visibility = View.GONE
                                imgCoursePartCompleted.visibility = View.GONE
                            } else {
                                // A null list counts as complete through the elvis fallback, while
                                // a null item counts as incomplete because null == true is false.
                                // For example, audios [listened, not listened] give false, so the
                                // arrow is shown and the completed icon hidden.
                                val allCompleted = (audioList?.all { audio -> audio?.listened == true } ?: true) &&
                                                 (activities?.all  { a     -> a?.done      == true } ?: true)
                                if (allCompleted) {
                                    imgCoursePartExpanse.visibility   = View.GONE
                                    imgCoursePartCompleted.visibility = View.VISIBLE
                                } else {
                                    imgCoursePartExpanse.visibility   = View.VISIBLE
                                    imgCoursePartCompleted.visibility = View.GONE
                                }
                            }

                            val audiosContainer = partView.findViewById<LinearLayout>(R.id.viewCoursePartAudios)
                            // Clears earlier rows so a rebind of the same card does not duplicate
                            // them.
                            audiosContainer.removeAllViews()
                            if (audioList != null) {
                                if (audioList.size > 0) {
                                    for (i in audioList.indices) {
                                        val rowView = LayoutInflater.from(this)
                                            .inflate(R.layout.item_audio, audiosContainer, false) as RelativeLayout
                                        val a = audioList[i]
                                        a?.let {
                                            rowView.findViewById<TextView>(R.id.lblAudioTitle).text = a.title

                                            val index = i+1
                                            // Pads positions below 10 to two digits: the first
                                            // audio (i = 0) shows "01", i = 9 shows "10" and i =
                                            // 11 shows "12".
                                            val position = if(index<10) "0$index" else "$index"
                                            rowView.findViewById<TextView>(R.id.lblAudioPosition).text = position
                                            val imgAudioPlay = rowView.findViewById<AppCompatImageView>(R.id.imgAudioPlay)
                                            val imgAudioAddToPlaylist = rowView.findViewById<AppCompatImageView>(R.id.imgAudioAddToPlaylist)
                                            val imgAudioCompleted = rowView.findViewById<AppCompatImageView>(R.id.imgAudioCompleted)
                                            // A listened audio shows the add-to-playlist and
                                            // completed icons and makes play INVISIBLE, which
                                            // keeps its space. The playlist click goes to
                                            // ClickDispatcher with code 5. An unlistened audio
                                            // hides both icons with GONE.
                                            if (a.listened) {
                                                imgAudioAddToPlaylist.visibility = View.VISIBLE
                                                imgAudioCompleted.visibility = View.VISIBLE
                                                imgAudioPlay.visibility = View.INVISIBLE
                                                rowView.findViewById<AppCompatImageView>(R.id.imgAudioAddToPlaylist)
                                                    .setOnClickListener(ClickDispatcher(5, this, a))

                                            } else {
                                                imgAudioAddToPlaylist.visibility = View.GONE
                                                imgAudioCompleted.visibility = View.GONE
                                                imgAudioPlay.visibility = View.VISIBLE
                                            }
                                            // The play slot gets the play icon when the audio is
                                            // unlocked and the lock icon otherwise, even while it
                                            // is invisible.
                                            imgAudioPlay.setImageResource(if (a.unLocked) R.drawable.ico_play_shadowed else R.drawable.ico_lock_shadowed)
                                        }

                                        // The row is added and gets its click listener even when
                                        // the audio item is null; the listener carries the audio
                                        // index and the part index.
                                        audiosContainer.addView(rowView)
                                        rowView.setOnClickListener(
                                            CourseAudioListener(
                                                coursePart,
                                                i,
                                                partIndex,
                                                course,
                                                this
                                            )
                                        )
                                    }
                                    audiosContainer.visibility = View.VISIBLE
                                } else {
                                    // An empty list hides the container. A null list leaves its
                                    // visibility as the layout declares it.
                                    audiosContainer.visibility = View.GONE
                                }
                            }

                            val activitiesContainer = partView.findViewById<LinearLayout>(R.id.viewCoursePartActivities)
                            activitiesContainer.removeAllViews()
                            // A non-empty list shows the activities separator and title. Each row
                            // shows the activity body with a completed or uncompleted icon, and
                            // its click goes to CourseOpenListener with the activity's index.
                            if (activities != null) {
                                if (activities.size > 0) {
                                    partView.findViewById<View>(R.id.viewSeparatorActivities).visibility = View.VISIBLE
                                    partView.findViewById<TextView>(R.id.lblCoursePartActivityTitle).visibility =
                                        View.VISIBLE
                                    for (i in activities.indices) {
                                        val rowView = LayoutInflater.from(this)
                                            .inflate(R.layout.item_activity, activitiesContainer, false) as RelativeLayout
                                        val activity = activities[i]
                                        activity?.also {
                                            var lblActivityTitle =
                                                rowView.findViewById<TextView>(R.id.lblActivityTitle)
                                            lblActivityTitle.text = activity.body
                                            val imgActivityCompleted =
                                                rowView.findViewById<ImageView>(R.id.imgActivityCompleted)
                                            if (activity.done) imgActivityCompleted.setImageResource(
                                                R.drawable.ico_activity_completed
                                            ) else imgActivityCompleted.setImageResource(R.drawable.ico_activity_uncompleted)
                                        }
                                        activitiesContainer.addView(rowView)
                                        rowView.setOnClickListener(CourseOpenListener(this, course, coursePart, i))
                                    }
                                    activitiesContainer.visibility = View.VISIBLE
                                } else {
                                    // An empty list hides the container and the activities title.
                                    // A null list leaves them untouched, and in every case the
                                    // separator keeps its layout visibility.
                                    activitiesContainer.visibility = View.GONE
                                    partView.findViewById<TextView>(R.id.lblCoursePartActivityTitle).visibility =
                                        View.GONE
                                }
                            }

                            // Applies the part's stored expanded flag before the toggle listener
                            // is attached, so each card first appears in its saved state.
                            setExpandedState(
                                coursePart,
                                imgCoursePartExpanse,
                                viewCoursePartContainer,
                                separatorHiddenContent,
                                viewCoursePartHiddenContent
                            )

                            // The whole card toggles expansion on click, also when the arrow is
                            // hidden because the part is complete.
                            partView.setOnClickListener(
                                ExpandToggleListener(
                                    coursePart,
                                    this,
                                    imgCoursePartExpanse,
                                    viewCoursePartContainer,
                                    separatorHiddenContent,
                                    viewCoursePartHiddenContent
                                )
                            )
                        }
                        // Adds the card even when its part was null.
                        containerParts.addView(partView)
                    }
                    containerParts.visibility = View.VISIBLE
                } else {
                    containerParts.visibility = View.GONE
                }
            }

            val numAudios = course.numAudios
            // numAudios is read with !!, so a null count throws; the download switch is set up
            // only when the course has audios.
            if (numAudios!! > 0) {
                val dp = presenter as MypoDownloadManagerPresenter
                // The download saves each audio under its file name, the last part of its URL.
                val audioFileNames = CourseUtils.collectMediaUrls(course).map { (it as String).substringAfterLast('/') }
                val dir = dp.getFolder("/audios/")
                // Switch starts checked only when every audio file of the course is already on disk
                val completeAudiosDownloaded = dir.exists() && audioFileNames.all {
                    // For example, a URL ending in "/lesson1.mp3" is looked up as lesson1.mp3
                    // inside the audios folder.
                    File(dir.absolutePath + "/" + it).exists()
                }
                if (completeAudiosDownloaded) findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios).isChecked =
                    true
                findViewById<View>(R.id.viewDownloadCourseAudios)?.visibility = View.VISIBLE
                // The listener is attached after isChecked is set, so on the first bind marking
                // the switch checked does not invoke it.
                findViewById<SwitchCompat>(R.id.btnDownloadCourseAudios)
                    ?.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
            }
            if (isFirstBind) {
                // Onboarding starts only on the first bind, when the first onboarding item has a
                // non-empty id and the boolean preference keyed by that id is false. All
                // onboarding items are passed to the onboarding screen, which opens with a
                // slide-in transition. The preference is not written here.
                course.onboardings?.takeIf{it.isNotEmpty()}?.let { onboardings->
                    (onboardings[0] as OnboardingItem?)?.id?.takeIf { it.isNotEmpty() }?.let { firstOnboardingId->
                        if(!AppPreferences.getBoolean(this,firstOnboardingId.toString())){
                            val intent = Intent(this, MyPoOnBoardingView::class.java)
                            intent.putExtra("ONBOARDING_DATA", onboardings)
                            intent.putExtra("COURSE_ONBOARDING", true)
                            startActivity(intent)
                            ActivityTransitions.slideIn(this)
                        }
                    }
                }
            }
            // Unlocked courses switch the list top to showing its icon and title; for locked
            // courses it stays as onSetupViews left it.
            if (course.unlocked) setToolbarMode(2)
            // Cleared only after a bind with a non-null course, so null binds do not use up the
            // onboarding check.
            isFirstBind = false
        }
        hideProgress()
    }

    fun bindCourseStats(course: Course) {
        // The audio count is concatenated as text, so a null count shows as "null".
        findViewById<TextView>(R.id.lblCourseSessions).text =
            course.numAudios.toString() + " " + getString(R.string.sessions)
        findViewById<TextView>(R.id.lblCourseLevel).text = course.level
        // The rating is shown as a percentage, for example 87 shows "87%".
        findViewById<TextView>(R.id.lblCourseAffinity).text = course.rating.toString() + "%"
        findViewById<View>(R.id.viewCourseStats).visibility = View.VISIBLE
    }

    /**
     * Does nothing for a null or blank course video. Otherwise it shows the header play icon and
     * wires it with CourseActionListener code 1 and the area below the header with code 2.
     */
    fun bindVideoPreview(course: Course) {
        val video = course.video
        if (video.isNullOrBlank()) {
            return
        }
        findViewById<View>(R.id.imgCourseVideoPlayHeader).visibility = View.VISIBLE
        findViewById<View>(R.id.imgCourseVideoPlayHeader)
            .setOnClickListener(CourseActionListener(this, course, 1))
        findViewById<View>(R.id.contentOffsetBelowHeader)
            .setOnClickListener(CourseActionListener(this, course, 2))
    }

    /**
     * Does nothing for a null or blank video. Otherwise it loads the background from the given
     * media and opens the video with the course title through VideoClickListener with code 1.
     */
    fun bindIntroVideo(media: MediaFile, courseTitle: String, video: String?) {
        if (video.isNullOrBlank()) {
            return
        }
        val imgCourseVideoBackground = findViewById<ImageView>(R.id.imgCourseVideoBackground)
        CompatHelper.loadImage(imgCourseVideoBackground, ImageUrlResolver.resolveUrl(ContextProvider.get(), media))
        findViewById<View>(R.id.viewCourseVideo).visibility = View.VISIBLE
        findViewById<View>(R.id.viewCourseVideo)
            .setOnClickListener(VideoClickListener(this, courseTitle, video, 1))
    }

    override fun onSetupViews() {
        findRootView()
        setupBackHeader()
        ScreenDecor.colorNavigationBar(this)
        // Starts in mode 1, which hides the list top's icon and title until bindCourseParts sees
        // an unlocked course.
        setToolbarMode(1)
        hideListTopIconAndTitle(findViewById(R.id.viewListTop))
        setupFooter(-1)
    }

    /** The list top shows its icon and title for an unlocked course (2) and not otherwise (1). */
    private fun setToolbarMode(mode: Int) {
        // Any mode other than 2 takes the hiding branch.
        if (mode == 2) showListTopIconAndTitle(findViewById(R.id.viewListTop))
        else hideListTopIconAndTitle(findViewById(R.id.viewListTop))
    }

    /**
     * Resets the three info labels to "-" first, so a missing or blank field shows a dash rather
     * than text left from an earlier bind. Each non-blank field is rendered as HTML, both info
     * blocks are shown, and hideWhatIncludes controls only the "what it includes" separator, title
     * and text. bindCoursePack passes true.
     */
    fun bindCourseInfo(course: Course, hideWhatIncludes: Boolean) {
        val lblWhatIncludes = findViewById<TextView>(R.id.lblWhatIncludes)
        lblWhatIncludes.text = "-"
        findViewById<TextView>(R.id.lblForWho).text = "-"
        findViewById<TextView>(R.id.lblMinimumRequirements).text = "-"

        val included = course.included
        if (!included.isNullOrBlank()) lblWhatIncludes.text =
            HtmlTextUtil.fromHtml(included)

        val addressed = course.addressed
        if (!addressed.isNullOrBlank()) findViewById<TextView>(R.id.lblForWho).text =
            HtmlTextUtil.fromHtml(addressed)

        val requirements = course.requirements
        if (!requirements.isNullOrBlank()) findViewById<TextView>(R.id.lblMinimumRequirements).text =
            HtmlTextUtil.fromHtml(requirements)

        findViewById<View>(R.id.viewCourseInfoBlocks).visibility = View.VISIBLE
        findViewById<View>(R.id.viewCourseInfoBlocks2).visibility = View.VISIBLE
            if (hideWhatIncludes) {
                findViewById<View>(R.id.whatIncludesSeparator).visibility = View.GONE
                findViewById<TextView>(R.id.lblWhatIncludesTitle).visibility = View.GONE
                lblWhatIncludes.visibility = View.GONE
            } else {
                findViewById<View>(R.id.whatIncludesSeparator).visibility = View.VISIBLE
                findViewById<TextView>(R.id.lblWhatIncludesTitle).visibility = View.VISIBLE
                lblWhatIncludes.visibility = View.VISIBLE
            }
    }

    companion object {
        /**
         * LinearLayout inherits VISIBLE from View, so this holds the same value as View.VISIBLE.
         */
        @JvmField
        val DEFAULT_STATE: Int = LinearLayout.VISIBLE

        /**
         * Holds the same value as DEFAULT_STATE.
         */
        @JvmField
        val DEFAULT_STATE2: Int = DEFAULT_STATE

        /**
         * Sets a part card's look from its expanded flag. When collapsed, it gets the plain card
         * background, a hidden separator and hidden content, and the down icon. When expanded, it
         * gets the stroked background, visible content and the up icon. A null part throws through
         * !!.
         */
        @JvmStatic
        fun setExpandedState(
            coursePart: CoursePart?,
            imgCoursePartExpanse: ImageView,
            viewCoursePartContainer: RelativeLayout,
            separatorHiddenContent: View,
            viewCoursePartHiddenContent: LinearLayout
        ) {
            val resource: Int
            if (!coursePart!!.expanded) {
                viewCoursePartContainer.setBackgroundResource(R.drawable.bg_base_card)
                separatorHiddenContent.visibility = View.GONE
                viewCoursePartHiddenContent.visibility = View.GONE
                resource = R.drawable.ico_expanse_down
            } else {
                viewCoursePartContainer.setBackgroundResource(R.drawable.bg_base_card_stroke)
                separatorHiddenContent.visibility = View.VISIBLE
                viewCoursePartHiddenContent.visibility = View.VISIBLE
                resource = R.drawable.ico_expanse_up
            }
            // The icon is set once after the branch picks the resource, so both states update the
            // same image view.
            imgCoursePartExpanse.setImageResource(resource)
        }
    }
}
