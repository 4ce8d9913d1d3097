/*
 * Runs the audio player screen: it inflates and checks its layout, wires the play, rewind,
 * feedback and drag controls to listener objects that call back into it by numeric code, and
 * slides a feedback panel in when a track ends. Playback itself runs in APEAudioPlayerService,
 * which the screen stops on destroy, while AudioPresenter holds the current audio and sends
 * answers. Views are bound in onSetupViews, which must run after setContentView and before the
 * listeners attached in onSetupComplete. The feedback panel's visibility decides whether back or
 * close hides the panel or leaves the screen, and delayed AudioActionTask posts finish each answer
 * or hide step.
 */
package com.sylafen.mypo.view.audio

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import viewbinding.HeaderBinding
import app.audio.actions.AudioActionTask
import app.audio.actions.AudioBulletDragListener
import app.audio.actions.AudioControlClickListener
import app.util.ViewUtils
import app.audio.player.AudioPresenter
import app.course.layout.BaseActivity
import app.session.SessionManager
import com.cyrodor.enginemusicbackground.APEAudioPlayerService
import app.util.UiHelper
import com.sylafen.mypo.R
import di.AppComponent
import listeners.GlobalLayoutListener
import ui.ScreenDecor

class AudioView : BaseActivity() {
    /**
     * Static handle to the live screen, so code outside the activity can reach it. It is set only
     * at the end of a successful onCreate and cleared only by the same screen, so destroying an
     * older screen never wipes a newer one's handle.
     */
    companion object {
        @JvmField
        var instance: AudioView? = null
    }

    /**
     * Public playback and layout state read and written by the listener and task classes; it has
     * no meaning until they set it.
     */
    @JvmField var trackWidth = 0
    var position = 0
    var bufferedPosition = 0
    var isPlaying = false

    lateinit var progressionView : View
    lateinit var progressBulletView : View
    lateinit var playButton : Button
    lateinit var goBackTenButton : Button
    lateinit var feedbackButton1 : ImageView
    lateinit var feedbackButton2 : ImageView
    lateinit var feedbackButton3 : ImageView
    lateinit var feedbackButton4 : ImageView
    lateinit var feedbackButton5 : ImageView
    lateinit var feedbackDownButton : ImageView
    lateinit var feedbackUpButton : ImageView
    lateinit var feedbackCloseButton : ImageView
    lateinit var audioPlayerHeaderImage : ImageView
    lateinit var titleLabel : TextView
    lateinit var courseTitleLabel : TextView
    lateinit var timerStartLabel : TextView
    lateinit var timerEndLabel : TextView
    lateinit var inspirationalSessionNameTitle : TextView
    lateinit var inspirationalSessionSentence : TextView
    lateinit var inspirationSentenceContainer : LinearLayout
    lateinit var postAudioFeedbackContainer : LinearLayout
    lateinit var postCourseFeedbackContainer : LinearLayout
    lateinit var feedbackSessionNameTitle : TextView
    lateinit var feedbackSessionSentence : TextView
    lateinit var feedbackCourseTitle : TextView
    lateinit var feedbackLayout : RelativeLayout
    /**
     * Starts at 5 and is only changed to a value from 1 to 5 by selectFeedbackRating, so a course
     * answer always carries a rating in that range.
     */
    var selectedFeedbackRating = 5
    // Measured by GlobalLayoutListener: the progress track's width and its left and right edges.
    var maxWidth = 0f
    var bulletMinPosition = 0
    var bulletMaxPosition = 0

    /**
     * The presenter is created before any view work so that code run from onSetupViews or the base
     * onCreate can already cast and use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "AudioView"
        presenter = AudioPresenter(this)
        val root = layoutInflater.inflate(R.layout.activity_audio, null, false)

        // Every required child view must be present in the inflated layout
        var missingViewId = R.id.header
        val header: View? = UiHelper.findChildViewById(root, R.id.header)
        if (header != null) {
            HeaderBinding.bind(header)
            missingViewId = R.id.imgAudioPlayerHeader
            val headerImage: ImageView? = UiHelper.findChildViewById(root, R.id.imgAudioPlayerHeader)
            if (headerImage != null) {
                // The content view must be set before onSetupViews, because its findViewById calls
                // search the activity's current content.
                setContentView(root as RelativeLayout)

                onSetupViews()

                // The base onCreate runs only after the views are bound, so anything it triggers,
                // such as onSetupComplete, finds every lateinit view set.
                super.onCreate(savedInstanceState)

                instance = this
                return
            }
        }
        // Reached only when a check above fails; instance stays null because the return that
        // follows the image check was never hit.
        val resourceName = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroyed screen is no longer the one the player's broadcasts act on.
        if (instance === this) instance = null
        // Stops background playback whenever the screen is destroyed, including on configuration
        // changes, through the same guarded start as other service calls.
        val i = Intent(this, APEAudioPlayerService::class.java)
        i.action = "com.cyrodor.enginemusicbackground.action.stop"
        startServiceSafely(i)
    }

    /**
     * Called when playback stops. The icon is reset to play in every case, but the panel only
     * opens when the track counts as finished.
     */
    fun showFeedbackScreen(position : Int, duration : Int) {
        playButton.setBackgroundResource(R.drawable.ico_play_player_super_big)
        // Counts as finished when position and duration are both 0, or when position is past 85%
        // of duration: for a duration of 600 the bar is 510, so 520 passes and 500 returns with
        // only the icon changed.
        if (position == 0 && duration == 0 || position > duration * 0.85f) {
            AppComponent.getInstance()
            SessionManager.markUpdateHome(this)
            (presenter as AudioPresenter).saveCompletedEvent("${(presenter as AudioPresenter).audio?.audio?.track?.url}")
            val audio = (presenter as AudioPresenter).audio
            // Exactly one of three panels is shown, checked in order: course feedback for the last
            // audio, a question for audio that has one, or an inspirational sentence. Each sets
            // its own close code in place of the 9 set in onSetupComplete.
            if (audio != null && audio.lastAudio) {
                feedbackCourseTitle.text = audio.courseTitle
                inspirationSentenceContainer.visibility = View.GONE
                postAudioFeedbackContainer.visibility = View.GONE
                postCourseFeedbackContainer.visibility = View.VISIBLE
                showFeedbackLayout()
                feedbackCloseButton.setOnClickListener(
                    AudioControlClickListener(
                        this,
                        12
                    )
                )
            } else {
                val audio = (presenter as AudioPresenter).audio
                if (audio != null && audio.hasQuestion) {
                    feedbackSessionNameTitle.text = audio.title
                    feedbackSessionSentence.text = audio.inspirational
                    inspirationSentenceContainer.visibility = View.GONE
                    postAudioFeedbackContainer.visibility = View.VISIBLE
                    postCourseFeedbackContainer.visibility = View.GONE
                    showFeedbackLayout()
                    feedbackCloseButton.setOnClickListener(
                        AudioControlClickListener(
                            this,
                            11
                        )
                    )
                } else {
                    val audio = (presenter as AudioPresenter).audio
                    if (audio != null && audio.inspirational != null && audio.inspirational!!.isNotEmpty()) {
                        inspirationalSessionNameTitle.text = audio.title
                        inspirationalSessionSentence.text = audio.inspirational
                        inspirationSentenceContainer.visibility = View.VISIBLE
                        postAudioFeedbackContainer.visibility = View.GONE
                        postCourseFeedbackContainer.visibility = View.GONE
                        showFeedbackLayout()
                        feedbackCloseButton.setOnClickListener(
                            AudioControlClickListener(
                                this,
                                10
                            )
                        )
                    } else {
                        // With nothing to show, finishing behaves like the back button.
                        close()
                    }
                }
            }
        }
    }

    /**
     * Sends the answer to the question as 1 for true or 0 for false, keyed by the course id. The
     * audio must be loaded, or the double bang throws.
     */
    fun submitVote(vote : Boolean) {
        val audio = (presenter as AudioPresenter).audio
        val id = audio!!.courseId.toString()
        val progress = (if (vote) 1 else 0).toString()
        (presenter as AudioPresenter).sendAudioAnswer(id, progress)
        // The two follow-up tasks run 500 ms apart on the main thread, so the step coded 1 always
        // precedes the one coded 2.
        Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(this, 1), 500)
        Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(this, 2), 1000)
    }

    fun selectFeedbackRating(rating : Int) {
        // Lights only the chosen icon and dims the other four. A value outside 1 to 5 changes
        // nothing here, yet the previous rating is still sent below.
        when(rating) {
            1 -> {
                selectedFeedbackRating = 1
                feedbackButton1.setImageResource(R.drawable.ico_feedback1_on)
                feedbackButton2.setImageResource(R.drawable.ico_feedback2_off)
                feedbackButton3.setImageResource(R.drawable.ico_feedback3_off)
                feedbackButton4.setImageResource(R.drawable.ico_feedback4_off)
                feedbackButton5.setImageResource(R.drawable.ico_feedback5_off)
            }
            2 -> {
                selectedFeedbackRating = 2
                feedbackButton1.setImageResource(R.drawable.ico_feedback1_off)
                feedbackButton2.setImageResource(R.drawable.ico_feedback2_on)
                feedbackButton3.setImageResource(R.drawable.ico_feedback3_off)
                feedbackButton4.setImageResource(R.drawable.ico_feedback4_off)
                feedbackButton5.setImageResource(R.drawable.ico_feedback5_off)
            }
            3 -> {
                selectedFeedbackRating = 3
                feedbackButton1.setImageResource(R.drawable.ico_feedback1_off)
                feedbackButton2.setImageResource(R.drawable.ico_feedback2_off)
                feedbackButton3.setImageResource(R.drawable.ico_feedback3_on)
                feedbackButton4.setImageResource(R.drawable.ico_feedback4_off)
                feedbackButton5.setImageResource(R.drawable.ico_feedback5_off)
            }
            4 -> {
                selectedFeedbackRating = 4
                feedbackButton1.setImageResource(R.drawable.ico_feedback1_off)
                feedbackButton2.setImageResource(R.drawable.ico_feedback2_off)
                feedbackButton3.setImageResource(R.drawable.ico_feedback3_off)
                feedbackButton4.setImageResource(R.drawable.ico_feedback4_on)
                feedbackButton5.setImageResource(R.drawable.ico_feedback5_off)
            }
            5 -> {
                selectedFeedbackRating = 5
                feedbackButton1.setImageResource(R.drawable.ico_feedback1_off)
                feedbackButton2.setImageResource(R.drawable.ico_feedback2_off)
                feedbackButton3.setImageResource(R.drawable.ico_feedback3_off)
                feedbackButton4.setImageResource(R.drawable.ico_feedback4_off)
                feedbackButton5.setImageResource(R.drawable.ico_feedback5_on)
            }
        }
        val audio = (presenter as AudioPresenter).audio
        (presenter as AudioPresenter).sendCourseAnswer(audio!!.courseId.toString(), "$selectedFeedbackRating")
        // Same timing as submitVote, with codes 3 and 4 for the course-feedback path.
        Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(this, 3), 500)
        Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(this, 4), 1000)
    }

    /**
     * Each lookup searches the activity's content set in onCreate; the ids not checked in onCreate
     * are assumed present in activity_audio.
     */
    override fun onSetupViews() {
        progressionView = this.findViewById<View>(R.id.progression)
        progressBulletView = this.findViewById<View>(R.id.progressBullet)
        playButton = this.findViewById<Button>(R.id.btnPlay)
        goBackTenButton = this.findViewById<Button>(R.id.btnGoBackTen)
        feedbackButton1 = this.findViewById<ImageView>(R.id.btnFeedback1)
        feedbackButton2 = this.findViewById<ImageView>(R.id.btnFeedback2)
        feedbackButton3 = this.findViewById<ImageView>(R.id.btnFeedback3)
        feedbackButton4 = this.findViewById<ImageView>(R.id.btnFeedback4)
        feedbackButton5 = this.findViewById<ImageView>(R.id.btnFeedback5)
        feedbackDownButton = this.findViewById<ImageView>(R.id.btnFeedbackDown)
        feedbackUpButton = this.findViewById<ImageView>(R.id.btnFeedbackUp)
        feedbackCloseButton = this.findViewById<ImageView>(R.id.btnFeedbackClose)
        audioPlayerHeaderImage = this.findViewById<ImageView>(R.id.imgAudioPlayerHeader)
        titleLabel = this.findViewById<TextView>(R.id.lblTitle)
        courseTitleLabel = this.findViewById<TextView>(R.id.lblCourseTitle)
        timerStartLabel = this.findViewById<TextView>(R.id.lblTimerStart)
        timerEndLabel = this.findViewById<TextView>(R.id.lblTimerEnd)
        inspirationalSessionNameTitle = this.findViewById<TextView>(R.id.lblInspirationalSessionNameTitle)
        inspirationalSessionSentence = this.findViewById<TextView>(R.id.lblInspirationalSessionSentence)
        inspirationSentenceContainer = this.findViewById<LinearLayout>(R.id.containerInspirationSentence)
        postAudioFeedbackContainer = this.findViewById<LinearLayout>(R.id.containerPostAudioFeedback)
        postCourseFeedbackContainer = this.findViewById<LinearLayout>(R.id.containerPostCourseFeedback)
        feedbackSessionNameTitle = this.findViewById<TextView>(R.id.lblFeedbackSessionNameTitle)
        feedbackSessionSentence = this.findViewById<TextView>(R.id.lblFeedbackSessionSentence)
        feedbackCourseTitle = this.findViewById<TextView>(R.id.lblFeedbackCourseTitle)
        feedbackLayout = this.findViewById<RelativeLayout>(R.id.layoutFeedback)

        ScreenDecor.colorStatusBar(this)
        ScreenDecor.colorNavigationBar(this)
        // Widths are only known after layout, so the measurement that fills maxWidth and the
        // bullet bounds is left to a layout listener with code 5.
        progressionView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 5))
        // Dragging the bullet seeks: the drag starts on the bullet and is heard across the track's
        // row, whose x is the frame of the track's edges measured above.
        (progressionView.parent.parent as View).setOnDragListener(AudioBulletDragListener(this))
        // Returns true only on a press where the drag really started, so other touch events still
        // reach the bullet's default handling.
        progressBulletView.setOnTouchListener { bullet, event ->
            event.action == MotionEvent.ACTION_DOWN && bullet.startDragAndDrop(null, View.DragShadowBuilder(bullet), null, 0)
        }
    }

    override fun onSetupComplete() {
        // Codes 0 to 9 tell the shared listener class which control was tapped; the close button's
        // code 9 is replaced while a feedback panel is open.
        playButton.setOnClickListener(AudioControlClickListener(this, 0))
        goBackTenButton.setOnClickListener(AudioControlClickListener(this, 1))
        feedbackButton1.setOnClickListener(AudioControlClickListener(this, 2))
        feedbackButton2.setOnClickListener(AudioControlClickListener(this, 3))
        feedbackButton3.setOnClickListener(AudioControlClickListener(this, 4))
        feedbackButton4.setOnClickListener(AudioControlClickListener(this, 5))
        feedbackButton5.setOnClickListener(AudioControlClickListener(this, 6))
        feedbackDownButton.setOnClickListener(AudioControlClickListener(this, 7))
        feedbackUpButton.setOnClickListener(AudioControlClickListener(this, 8))
        feedbackCloseButton.setOnClickListener(
            AudioControlClickListener(
                this,
                9
            )
        )
    }

    /**
     * Any exception from startService is printed and dropped, so a refused start never crashes the
     * screen.
     */
    fun startServiceSafely(intent: Intent) {
        try {
            startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAlertResult(alertResultId: Int) {
        super.onAlertResult(alertResultId)
        // Only alert result 104 closes the screen; every other result is left to the base class.
        if (alertResultId == 104) {
            close()
        }
    }

    /**
     * Back and close share this path: an open feedback panel takes the first press and is hidden,
     * and only a press with the panel gone leaves the screen.
     */
    override fun close() {
        if (feedbackLayout.visibility == View.VISIBLE) {
            hideFeedbackLayout()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        close()
    }

    /**
     * Slides the panel content up by its own height over 350 ms; the follow-up task is posted with
     * the same 350 ms so it runs as the slide ends.
     */
    fun hideFeedbackLayout() {
        val content = feedbackLayout.findViewById<View>(R.id.content)
        ViewUtils.translateVertically(content, 0, -content.height, 350, 0, 2)
        Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(this, 0), 350)
    }

    /** Takes the feedback panel away at once, so the close() that follows leaves the player. */
    fun reset() {
        feedbackLayout.visibility = View.GONE
    }

    /**
     * The panel is made visible first so the content has a height. The first move, with duration
     * 0, snaps the content above its own height, and the second slides it back down over 350 ms
     * after a 350 ms delay.
     */
    fun showFeedbackLayout() {
        feedbackLayout.visibility = View.VISIBLE
        val content = feedbackLayout.findViewById<View>(R.id.content)
        ViewUtils.translateVertically(content, 0, -content.height, 0, 0, 4)
        ViewUtils.translateVertically(content, -content.height, 0, 350, 350, 4)
    }
}
