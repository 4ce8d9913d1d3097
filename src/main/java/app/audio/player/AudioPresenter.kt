/*
 * Drives an audio player screen: initialize reads a CourseAudio from the launching intent, fills
 * the view's labels and header image, and then either opens onboarding or may start playback.
 * Playback and seeking are sent as intents to APEAudioPlayerService, while answers, listen reports
 * and player events go to the backend through the session manager or as bearer-authorized POST
 * requests. A request failure only sets the inherited apiError or networkError flag. The audio and
 * mediaInfo fields set in initialize are needed first: sendEvent, saveCompletedEvent and seekTo
 * throw without audio, and startPlayback puts null values in its extras without mediaInfo.
 */
package app.audio.player

import android.content.Context
import android.content.Intent
import android.os.Build
import viewbinding.ListTopBinding
import app.account.AccountPresenter
import provider.ContextProvider
import app.audio.CourseAudio
import app.device.DeviceUtils
import models.AudioEvent
import app.media.ImageUrlResolver
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.PostRequestBuilder
import storage.AppPreferences
import app.session.ResultListener
import app.session.SessionManager
import app.session.ActivityApi
import com.androidnetworking.error.ANError
import app.session.CallbackRouter
import time.TimeFormatter
import app.transition.ActivityTransitions
import screen.ScreenController
import app.misc.CompatHelper
import com.cyrodor.enginemusicbackground.APEAudioPlayerService
import com.sylafen.mypo.R
import com.sylafen.mypo.player.MypoAudioPlayerBroadcast
import com.sylafen.mypo.view.audio.AudioView
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView
import di.AppComponent
import org.json.JSONObject

class AudioPresenter(view: ScreenController) : AccountPresenter(view) {
    /**
     * Set in initialize from the intent extra; its id and duration are force-unwrapped by the
     * event and seek methods.
     */
    var audio: CourseAudio? = null
    /**
     * Built in initialize from the audio's titles and file path; startPlayback copies its members
     * into the service intent.
     */
    private var mediaInfo: ListTopBinding? = null
    /**
     * While true, sendEvent does nothing.
     */
    private var eventLocked = false
    /**
     * Cast of the constructor's view, so construction throws ClassCastException unless the view is
     * an AudioView.
     */
    val audioView = view as AudioView
    var listenedReported = false

    init {
        tag = AudioPresenter::class.java.simpleName
    }

    /**
     * Routes view events by code: 15 sends an audio answer and 155 a course answer, each from
     * params[0] and params[1]; 99 sends a player event with params[0] as action, params[1] as
     * timing and params[3] as an optional AudioEvent. Any other code is ignored.
     */
    override fun dispatchEvent(code: Int, params: List<Any?>?) {

        // A null or too-short params list, or a value of the wrong type, throws inside the try and
        // is only printed, so that event is dropped.
        try {
            when (code) {
                15 -> {
                    val questionId = params?.get(0) as String
                    val value = params[1] as String
                    sendAudioAnswer(questionId, value)
                }
                99 -> {
                    val action = params?.get(0) as String
                    val timing = params[1] as String
                    sendEvent(action, timing, params[3] as AudioEvent?)
                }
                155 -> {
                    val questionId = params?.get(0) as String
                    val value = params[1] as String
                    sendCourseAnswer(questionId, value)
                }
                else -> Unit
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContext(): Context {
        // Uses the view's application context and throws if it is null.
        return audioView.applicationContext!!
    }

    /**
     * Posts one answer to audio/answers with the session's bearer token; the response body is
     * ignored.
     */
    fun sendAudioAnswer(questionId: String, value: String) {
        lastArgs = listOf(questionId, value)
        val activityApi = AppComponent.getSessionManager()
        val context = getContext()
        val callback = object : ResultListener {
            override fun onResponse(body: String) {

            }

            // A nonzero errorCode means the server replied with an error status, so it counts as
            // an API error; zero means no response arrived, counted as a network error.
            override fun onError(error: ANError) {
                if (error.errorCode != 0) {
                    apiError = true
                } else {
                    networkError = true
                }
            }
        }
        val token = activityApi.getAccessToken(context)
        // CallbackRouter wraps the listener together with the session manager; this post passes 3,
        // the course answer post 4 and the listened post 5.
        val listener = CallbackRouter(callback, activityApi, 3)
        ActivityApi.buildApiUrl(true)
        val url = ActivityApi.buildApiUrl(true) + "audio/answers"
        val request = PostRequestBuilder(url)
        request.tag = "answers"
        request.priority = 3
        request.addAuthorizationHeader("Bearer $token")
        request.addBodyParameter("id", questionId)
        request.addBodyParameter("value", value)
        ANRequest(request).getAsString(listener)
    }

    /**
     * Same request as sendAudioAnswer, but sent to course/answers and with 4 given to
     * CallbackRouter.
     */
    fun sendCourseAnswer(id: String, value: String) {
        lastArgs = listOf(id, value)
        val activityApi = AppComponent.getSessionManager()
        val context = getContext()
        val callback = object : ResultListener {
            override fun onResponse(body: String) {

            }

            override fun onError(error: ANError) {
                if (error.errorCode != 0) {
                    apiError = true
                } else {
                    networkError = true
                }
            }
        }
        val token = activityApi.getAccessToken(context)
        val listener = CallbackRouter(callback, activityApi, 4)
        ActivityApi.buildApiUrl(true)
        val url = ActivityApi.buildApiUrl(true) + "course/answers"
        val request = PostRequestBuilder(url)
        request.tag = "answers"
        request.priority = 3
        request.addAuthorizationHeader("Bearer $token")
        request.addBodyParameter("id", id)
        request.addBodyParameter("value", value)
        ANRequest(request).getAsString(listener)
    }

    /**
     * Tells the backend that the audio was listened (past 85 %). A failure only sets apiError or
     * networkError, like the answers.
     */
    fun setAudioListened(id: String) {
        val sessionManager = AppComponent.getSessionManager()
        val callback = object : ResultListener {
            override fun onResponse(body: String) {}

            override fun onError(error: ANError) {
                if (error.errorCode != 0) apiError = true else networkError = true
            }
        }
        // Tagged listened, apart from the answers tag shared by both answer posts.
        val request = PostRequestBuilder(ActivityApi.buildApiUrl(true) + "audios/listened")
        request.tag = "listened"
        request.priority = 3
        request.addAuthorizationHeader("Bearer " + sessionManager.getAccessToken(getContext()))
        request.addBodyParameter("id", id)
        ANRequest(request).getAsString(CallbackRouter(callback, sessionManager, 5))
    }

    /**
     * Asks the player service to start with the three mediaInfo values, and passes the AudioView
     * and MypoAudioPlayerBroadcast classes as extras alongside them.
     */
    fun startPlayback() {
        val audioData = mediaInfo
        val intent = Intent(audioView, APEAudioPlayerService::class.java)
        intent.action = "com.cyrodor.enginemusicbackground.action.start"
        intent.putExtra("title", audioData?.a)
        intent.putExtra("url", audioData?.c)
        intent.putExtra("subtitle", audioData?.b)
        intent.putExtra("activityMain", AudioView::class.java)
        intent.putExtra("broadcastClass", MypoAudioPlayerBroadcast::class.java)

        audioView.startServiceSafely(intent)
    }

    /**
     * Records a completed play locally and then reports it: the JSON object is appended to the
     * stored completed-audios list, saved back under KEY_ACTIVITY_COMPLETED_AUDIOS, and sent
     * through sendEvent with an AudioEvent built from it.
     */
    fun saveCompletedEvent(playerTime: String) {
        val event = "completed"
        val isCompletedEvent = event == "completed"

        if (isCompletedEvent) {
            val context = getContext()
            // Throws if audio or its id is null, before anything is stored.
            val audioId = audio?.id?.toString()!!
            val completedEvent = JSONObject().apply {
                accumulate("audioId", audioId)
                accumulate("playerTime", playerTime)
                // Whole seconds since the epoch, e.g. 12345678 ms gives 12345.
                accumulate("timestamp", System.currentTimeMillis() / 1000)
                // The stored copy starts as not yet sent.
                accumulate("alreadySent", false)
            }
            val completedEventList = SessionManager.getCompletedAudios(context).apply {
                put(completedEvent)
            }

            AppPreferences.putString(context, "KEY_ACTIVITY_COMPLETED_AUDIOS", completedEventList.toString())
            sendEvent(event, playerTime, AudioEvent(completedEvent))
        } else {
            sendEvent(event, playerTime, null)
        }
    }

    /**
     * Reports a player action for the current audio through the session manager's sendAudioEvent,
     * unless eventLocked is set.
     */
    fun sendEvent(action: String, timing: String, audioEvent: AudioEvent?) {
        if (!eventLocked) {
            val timestamp = System.currentTimeMillis() / 1000
            // An AudioEvent supplies its own timestamp, so a stored completed event keeps its own
            // time; otherwise the current time in whole seconds is used.
            val eventTimestamp = if (audioEvent != null) audioEvent.timestamp else timestamp

            lastArgs = listOf(action, timing, audioEvent)
            val activityApi = AppComponent.getSessionManager()
            val audioId = audio?.id?.toString()!!
            activityApi.sendAudioEvent(audioId, action, timing, eventTimestamp, getContext(), object : ResultListener {
                override fun onResponse(body: String) {

                }

                override fun onError(error: ANError) {
                    if (error.errorCode != 0) {
                        apiError = true
                    } else {
                        networkError = true
                    }
                }
            })

        }
    }

    /**
     * Sends value as progressMultiplier and the audio's duration as a Float to the player service;
     * throws if audio or its duration is null.
     */
    fun seekTo(value: Float) {
        val duration = audio?.audio?.duration?.toFloat()!!
        val intent = Intent(audioView, APEAudioPlayerService::class.java)
        intent.action = "com.cyrodor.enginemusicbackground.action.seekTo"
        intent.putExtra("progressMultiplier", value)
        intent.putExtra("duration", duration)
        audioView.startServiceSafely(intent)
    }

    /**
     * Flips the faved flag after a purchase; does nothing when audio is null and throws if faved
     * is null.
     */
    override fun onPurchaseDone() {
        audio?.let {
            it.faved = !it.faved!!
        }
    }

    /**
     * Sets the screen up from the launching intent and closes the view when there are no extras or
     * no CourseAudio under the audio key.
     */
    override fun initialize() {
        if (audioView.intent != null && audioView.intent.extras != null) {

            audioView.intent.extras?.apply {
                // API 33 added the typed getSerializable; older versions use the untyped call with
                // a safe cast, which gives null for a wrong type.
                val audio = when {
                    Build.VERSION.SDK_INT >= 33 -> getSerializable("audio", CourseAudio::class.java)
                    else -> getSerializable("audio") as? CourseAudio
                }
                if (audio != null) {
                    this@AudioPresenter.audio = audio

                    // The third value joins category, folder, a slash and the file name, e.g.
                    // category a, folder b and file c.mp3 give ab/c.mp3; a null title or
                    // courseTitle throws here.
                    mediaInfo = ListTopBinding(audio.title!!, audio.courseTitle!!, audio.audio?.category + audio.audio?.folder + "/" + audio.audio?.fileName, audio)

                    audioView.titleLabel.text = audio.title
                    audioView.courseTitleLabel.text = audio.courseTitle

                    // A ritual audio is one launched with a center, morning or night key; only the
                    // key's presence matters, not its value.
                    val audioIsRitual = audioView.intent?.extras?.let {
                        it.containsKey("center")
                                || it.containsKey("morning")
                                || it.containsKey("night")
                    } ?: false
                    // Keys are checked in the order center, morning, night, so the first one
                    // present picks the header image.
                    if (audioIsRitual) {
                        audioView.intent?.extras?.let {
                            when {
                                it.containsKey("center") -> {
                                    audioView.audioPlayerHeaderImage.setImageResource(R.drawable.img_background_center)
                                }
                                it.containsKey("morning") -> {
                                    audioView.audioPlayerHeaderImage.setImageResource(R.drawable.img_background_ritual_morning)
                                }
                                it.containsKey("night") -> {
                                    audioView.audioPlayerHeaderImage.setImageResource(R.drawable.img_background_ritual_night)
                                }
                            }
                        }
                    } else {
                        // Other audios load their own image only with a network connection,
                        // otherwise an offline placeholder drawable is shown.
                        if (DeviceUtils.isNetworkAvailable(audioView)) {
                            CompatHelper.loadImage(audioView.audioPlayerHeaderImage, ImageUrlResolver.resolveUrl(ContextProvider.get(), audio.image))
                        } else {
                            audioView.audioPlayerHeaderImage.setImageResource(R.drawable.img_course_offline_mode)
                        }
                    }

                    audioView.timerStartLabel.text = "0:00"
                    // The duration is multiplied by 1000 before formatting, e.g. 95 becomes 95000;
                    // a null duration throws.
                    audioView.timerEndLabel.text = TimeFormatter.format(audio.audio?.duration!! * 1000)

                    // An audio whose first onboarding has a non-empty id opens the onboarding
                    // screen instead of any autoplay.
                    if (!audio.onboardings.isNullOrEmpty() && audio.onboardings!![0].id != null && !audio.onboardings!![0].id.isNullOrEmpty()) {

                        val intent = Intent(audioView, MyPoOnBoardingView::class.java).apply {
                            putExtra("ONBOARDING_DATA", audio.onboardings)
                            putExtra("COURSE_ONBOARDING", true)
                        }
                        audioView.startActivity(intent)
                        ActivityTransitions.slideIn(audioView)
                    } else {
                        // Autoplay needs an autoplay extra that is true and a view that is not
                        // already playing; isPlaying is set before startPlayback.
                        if (audioView.intent?.extras != null && !audioView.isPlaying) {
                            if (audioView.intent.extras!!.containsKey("autoplay")) {
                                val autoPlay = audioView.intent.extras!!.getBoolean("autoplay")
                                if (autoPlay) {
                                    audioView.isPlaying = true
                                    (audioView.presenter as AudioPresenter).startPlayback()
                                }
                            }
                        }
                    }
                } else {
                    audioView.close()
                }
            }
        } else {
            audioView.close()
        }
    }
}
