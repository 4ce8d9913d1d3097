/*
 * Routes clicks on audio screen controls by the kind code fixed at construction. Code 0 starts
 * playback, 1 sends a backward-ten action to the background player service, 2 to 6 select ratings
 * one to five, and 7 and 8 submit a negative or positive vote. Code 9 and every other code hide
 * the feedback layout; 10, 11 and the rest also schedule a delayed AudioActionTask.
 */
package app.audio.actions

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.audio.player.AudioPresenter
import com.cyrodor.enginemusicbackground.APEAudioPlayerService
import com.sylafen.mypo.view.audio.AudioView

/**
 * kind picks one branch per click; any unlisted code falls into the last branch.
 */
class AudioControlClickListener(val audioView: AudioView, val kind: kotlin.Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (kind) {

            0 -> {
                (audioView.presenter as AudioPresenter).startPlayback()
            }

            1 -> {
                // The presenter's own audioView, not this listener's, is used as the Intent's
                // Context and starts the service.
                var player = (audioView.presenter as AudioPresenter).audioView
                player.startServiceSafely(Intent(player, APEAudioPlayerService::class.java).apply {
                    // Inside apply this sets the Intent's action property.
                    action = "com.cyrodor.enginemusicbackground.action.backwardTen"
                })
            }

            2 -> {
                // The rating passed is always kind minus one.
                audioView.selectFeedbackRating(1)
            }

            3 -> {
                audioView.selectFeedbackRating(2)
            }

            4 -> {
                audioView.selectFeedbackRating(3)
            }

            5 -> {
                audioView.selectFeedbackRating(4)
            }

            6 -> {
                audioView.selectFeedbackRating(5)
            }

            7 -> {
                // The bare cast throws ClassCastException unless the presenter is an
                // AudioPresenter; its result is discarded.
                audioView.presenter as AudioPresenter
                audioView.submitVote(false)
            }

            8 -> {
                audioView.presenter as AudioPresenter
                audioView.submitVote(true)
            }

            9 -> {
                audioView.hideFeedbackLayout()
            }

            10 -> {
                audioView.hideFeedbackLayout()
                // Kinds 10, 11 and the rest post task codes 7, 6 and 5, each run on the main
                // thread 500 ms after the hide.
                Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(audioView, 7), 500)
            }

            11 -> {
                audioView.hideFeedbackLayout()
                Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(audioView, 6), 500)
            }

            else -> {
                audioView.hideFeedbackLayout()
                Handler(Looper.getMainLooper()).postDelayed(AudioActionTask(audioView, 5), 500)
            }
        }

    }
}
