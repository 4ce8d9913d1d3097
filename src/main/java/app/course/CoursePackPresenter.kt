/*
 * Drives a course screen: it decides what the CoursePackView shows for a course, a pack, a single
 * activity or a cached offline copy, and fetches course or pack data from the server when needed.
 * Callers set the course, the activity and the source flags through the delegated properties, then
 * call loadCourse or updateView, which picks one case in a fixed order and binds it. Fetches go
 * out as authorized GET requests whose string responses come back through CallbackRouter to
 * CoursePackCallback or CoursePackRefreshCallback. dispatchEvent maps numeric events to a course
 * fetch, a pack fetch or marking the activity done, and the purchase and refresh hooks run
 * updateView again.
 */
package app.course

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.androidnetworking.common.GetRequestBuilder
import com.androidnetworking.common.ANRequest
import com.sylafen.mypo.R
import com.sylafen.mypo.application.BaseApplication
import com.sylafen.mypo.view.course.CoursePackView
import com.sylafen.mypo.presenter.downloadmanager.MypoDownloadManagerPresenter
import app.course.layout.BaseActivity
import app.course.listener.CoursePackClickListener
import app.ui.ClickDispatcher
import app.session.CallbackRouter
import app.account.ResponseHandler
import app.misc.CompatHelper
import coursepart.CourseActivity
import provider.ContextProvider
import di.AppComponent
import app.text.HtmlTextUtil
import courses.CourseDownloadManager
import app.media.ImageUrlResolver
import app.session.ActivityApi
import screen.ScreenController

class CoursePackPresenter(view: ScreenController) : MypoDownloadManagerPresenter(view) {
    /**
     * The cast throws ClassCastException if the screen given to the constructor is not a
     * CoursePackView, and every binding below goes through this field.
     */
    @JvmField val packView = view as CoursePackView
    /**
     * The course or pack being shown; updateView reads its featured, unlocked and id fields to
     * choose a case.
     */
    private var pack: Course? = null
    /**
     * Cached copy that updateView binds as is when hasCachedPack is set, skipping every other
     * case; onPurchaseDone clears it.
     */
    @JvmField var lastPack: Course? = null
    private var isPackView: Boolean = false
    private var isSummary: Boolean = false
    private var isActivityView: Boolean = false
    private var hasCachedPack: Boolean = false

    private var activity: CourseActivity? = null

    /** What the screen opened: the course or pack, an activity of it, and where it came from. */
    var course: Course? by ::pack
    var courseActivity: CourseActivity? by ::activity
    var hasCourseActivity: Boolean by ::isActivityView
    /**
     * offlineCourse and isOffline write lastPack and hasCachedPack, the pair that updateView
     * checks before anything else.
     */
    var offlineCourse: Course? by ::lastPack
    var isOffline: Boolean by ::hasCachedPack
    var courseFromPack: Boolean by ::isPackView
    var courseFromShop: Boolean by ::isSummary

    /** Shows what the screen opened, fetching it when needed. */
    fun loadCourse() = updateView()

    init {
        tag = CoursePackPresenter::class.java.simpleName
    }

    /**
     * Fetches a course by id; the request is asynchronous, so the result arrives later through
     * CoursePackCallback and is not returned here.
     */
    fun loadCourse(courseId: String) {
        // shownId is null for a non-numeric id, e.g. "42" gives 42 and "abc" gives null.
        shownId = courseId.toIntOrNull()

        val sessionManager = AppComponent.getSessionManager()
        val context = getContext()
        val courseResponseCallback = CoursePackCallback(this, courseId)
        val apiClient = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)
        val responseRouter = CallbackRouter(courseResponseCallback, sessionManager, 9)
        ActivityApi.buildApiUrl(true)
        // For id 42 the URL is the API base followed by courses/42; the request carries the tag
        // courses, priority 3 and the session's bearer token.
        val request = GetRequestBuilder("${ActivityApi.buildApiUrl(true)}courses/$courseId")
        request.tag = "courses"
        request.priority = 3
        request.addAuthorizationHeader("Bearer $token")
        ANRequest(request).getAsString(responseRouter)
    }

    fun markActivityCompleted() {
        // activity must already be set; the !! throws if markActivityCompleted is reached without one.
        AppComponent.getSessionManager().sendActivity("activity", activity!!.id.toString(), "completed", "", getContext(), ResponseHandler(this, 1))
    }

    override fun onCourseActivitiesRefresh() {
        // Views may only be touched on the main thread, so the rebind is posted to the main
        // looper, 500 ms after the activities refresh.
        Handler(Looper.getMainLooper()).postDelayed({ updateView() }, 500)
    }

    override fun updateView() {
        // Cases are tried in order: cached copy, single activity, featured pack, then by source
        // (plain course, shop summary, locked pack, unlocked pack); only the cached and
        // unlocked-pack cases reach bindCourseParts at the end.
        val shownCourse: Course? = if (hasCachedPack) {
            lastPack
        } else if (isActivityView) {
            val activity = this.activity
            // The back header and the activities list top are set up even when activity is null,
            // and the progress indicator is hidden either way.
            packView.setupBackHeader()

            val topBar: View = packView.findViewById(R.id.viewListTop)
            BaseActivity.setupListTop(topBar, R.drawable.ico_activity_top_list, packView.getString(R.string.activities))
            packView.showListTopIconAndTitle(packView.findViewById(R.id.viewListTop))

            if (activity != null) {
                val courseHeader = packView.findViewById<ImageView>(R.id.imgCourseHeader)
                CompatHelper.loadImage(
                    courseHeader,
                    ImageUrlResolver.resolveUrl(ContextProvider.get(), activity.courseImage)
                )
                packView.findViewById<View>(R.id.lblCourseSubtitle).visibility = View.GONE
                packView.findViewById<TextView>(R.id.lblCourseTitle).text = activity.courseTitle
                // The !! on body throws if the activity has no body text.
                packView.findViewById<TextView>(R.id.lblCourseBody).text = HtmlTextUtil.fromHtml(activity.body!!)

                packView.findViewById<View>(R.id.lblCourseWillAchieveTitle).visibility = View.GONE
                packView.findViewById<View>(R.id.lblCourseWillAchieve).visibility = View.GONE
                packView.findViewById<View>(R.id.viewMainContent).visibility = View.VISIBLE

                packView.bindIntroVideo(activity.videoPreview, activity.courseTitle.toString(), activity.video)


                val buttons: View? = packView.findViewById(R.id.viewActivityButtons)
                buttons?.visibility = View.VISIBLE

                val markAsDone: View? = packView.findViewById(R.id.btnMarkActivityAsDone)
                markAsDone?.setOnClickListener(
                    CoursePackClickListener(packView, 0)
                )

                // With a download URL the button opens the document through ClickDispatcher;
                // without one the button is dimmed to half opacity and gets no listener here.
                CourseDownloadManager.getDownloadUrl(activity.document)?.let {
                    val download: View? = packView.findViewById(R.id.btnActivityDownload)
                    download?.setOnClickListener(ClickDispatcher(3, packView, activity))
                } ?: run {
                    val download: View? = packView.findViewById(R.id.btnActivityDownload)
                    download?.alpha = 0.5f
                }
            }
            packView.hideProgress()

            return
        } else if (pack?.featured == true) {
            // A featured pack is bound as a whole pack and never reaches the parts list.
            packView.bindCoursePack(pack)
            return
        }  else {
            // For a plain course the fetch is started, and the isPackView check below then
            // returns, so nothing is bound in this call.
            if(!isPackView && !isSummary) {
                // Without a course there is no id to fetch.
                pack?.id?.let { loadCourse(it.toString()) }
            } else if (isSummary) {
                // From the shop only the summary parts are bound: stats, info, buy button and
                // preview; with a null pack nothing is bound, but the progress indicator still
                // hides.
                pack?.let {
                    packView.bindCourseStats(it)
                    packView.bindCourseInfo(it, false)
                    packView.bindBuyButton(it)
                    packView.bindVideoPreview(it)
                }

                packView.hideProgress()
                return
            } else if (isPackView && !BaseApplication.proVersion && !pack?.unlocked!!) {
                val plan = pack
                val topBar: View = packView.findViewById(R.id.viewListTop)
                BaseActivity.setupListTop(topBar, R.drawable.ico_pack_top_list, packView.getString(R.string.packs))
                packView.showListTopIconAndTitle(packView.findViewById(R.id.viewListTop))

                plan?.let { pack ->
                    packView.bindCourseHeader(pack)
                    packView.bindIntroVideo(pack.image, pack.title.toString(), pack.video)
                    packView.findViewById<View>(R.id.btnGoBackToPack).visibility = View.VISIBLE
                    packView.findViewById<View>(R.id.btnGoBackToPack).setOnClickListener(
                        CoursePackClickListener(packView, 1)
                    )
                }

                packView.hideProgress()
                return
            }

            if(!isPackView) return
            // This expression becomes shownCourse, so parts are bound only in pack view and only
            // when the user is subscribed or the pack is purchased.
            if(BaseApplication.proVersion || pack?.unlocked!!) pack else return
        }

        // Reached only with lastPack from the cached case, or with a pack that is unlocked or seen
        // with the pro version.
        packView.bindCourseParts(shownCourse)
    }

    /** The server has the purchase: the buy button goes and the course or pack loads again, unlocked. */
    override fun onPurchaseDone() {
        packView.findViewById<View>(R.id.viewBuyButton).visibility = View.GONE
        lastPack = null
        // A featured pack is fetched again from the server through event 30 with its id; any other
        // course is bound again from the fields already held.
        if (pack?.featured == true) dispatchEvent(30, listOf(pack?.id.toString())) else updateView()
    }

    /**
     * For events 8 and 30, data must hold the id as a String at index 0; a null list or another
     * type makes the cast throw.
     */
    override fun dispatchEvent(eventType: Int, data: List<*>?) {
        when (eventType) {
            8 -> {
                loadCourse(data?.get(0) as String)
            }
            30 -> {
                // Same request shape as loadCourse, but against packs/<id> with the tag packs, and
                // CoursePackRefreshCallback receives the response.
                val packId = data?.get(0) as String
                shownId = packId.toIntOrNull()

                val sessionManager = AppComponent.getSessionManager()
                val context = getContext()
                val packResponseCallback = CoursePackRefreshCallback(this, packId)
                val apiClient = AppComponent.getActivityApi()
                val token = sessionManager.getAccessToken(context)
                val responseRouter = CallbackRouter(packResponseCallback, sessionManager, 24)
                ActivityApi.buildApiUrl(true)
                val request = GetRequestBuilder("${ActivityApi.buildApiUrl(true)}packs/$packId")
                request.tag = "packs"
                request.priority = 3
                request.addAuthorizationHeader("Bearer $token")
                ANRequest(request).getAsString(responseRouter)
            }
            37 -> {
                markActivityCompleted()
            }
        }
    }

    override fun restart() {
        super.restart()

        // super.restart runs first, then refresh.
        refresh()
    }
}
