/*
 * Routes broadcasts from the background audio engine to the AudioView instance that is currently
 * set. When that instance is null, the action does nothing. Update broadcasts carry
 * currentPosition and duration and refresh the progress display. Through the presenter's
 * listenedReported flag, they also report the audio as listened at most once per presenter. Stop
 * opens the feedback screen, play and pause swap the play button image, and an error opens an
 * alert.
 */
package com.sylafen.mypo.player

import android.content.Context
import android.content.Intent
import android.util.Log
import app.audio.player.AudioPresenter
import com.cyrodor.enginemusicbackground.APEAudioPlayerBroadcast
import com.sylafen.mypo.R
import com.sylafen.mypo.view.audio.AudioView
import di.AppComponent
import app.audio.actions.AudioProgressUpdater
import app.session.SessionManager

class MypoAudioPlayerBroadcast : APEAudioPlayerBroadcast() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.i("MypoAudioPlayerBroadcast","-> onReceive ${intent.action}")
        // Actions not matched here fall through without any effect.
        when(intent.action){
            "com.cyrodor.enginemusicbackground.ACTION_UPDATE" -> {
                intent.getExtras()?.let { extras ->
                    if (extras.containsKey("currentPosition") && extras.containsKey("duration")) {
                        // Both extras must be present; an update missing either key changes
                        // nothing, not even the progress display.
                        AudioView.instance?.let {
                            val currentPosition: Int = extras.getInt("currentPosition")
                            val duration: Int = extras.getInt("duration")
                            // The cast throws ClassCastException if the view's presenter is not an
                            // AudioPresenter.
                            val presenter = it.presenter as AudioPresenter
                            // Marcar el audio como escuchado una sola vez al superar el 85% de la duración
                            if (!presenter.listenedReported && currentPosition > duration * 0.85f) {
                                // The flag is set before reporting, so later updates past the mark
                                // skip this block; for a duration of 200000 the mark is 170000,
                                // and a position of 170001 is the first to trigger it.
                                presenter.listenedReported = true
                                presenter.setAudioListened(presenter.audio?.id.toString())
                                AppComponent.getSessionManager()
                                SessionManager.markUpdateHome(presenter.context)
                            }
                            // Progress is pushed on every update, whether or not the listened
                            // report fired.
                            it.runOnUiThread(AudioProgressUpdater(it,currentPosition,duration))
                        }
                    }
                }
            }
            "com.cyrodor.enginemusicbackground.ACTION_STOP_PLAYER" -> {
                // Missing extras, or extras without both keys, open the feedback screen with 0 and
                // 0.
                intent.getExtras()?.let { it ->
                    if(it.containsKey("currentPosition") && it.containsKey("duration")) {
                        AudioView.instance?.showFeedbackScreen(it.getInt("currentPosition"),it.getInt("duration"))
                    } else {
                        AudioView.instance?.showFeedbackScreen(0,0)
                    }
                } ?: AudioView.instance?.showFeedbackScreen(0,0)
            }
            "com.cyrodor.enginemusicbackground.ACTION_SHOW_PLAY" -> AudioView.instance?.playButton?.setBackgroundResource(R.drawable.ico_play_player_super_big)
            "com.cyrodor.enginemusicbackground.ACTION_SHOW_PAUSE" -> AudioView.instance?.playButton?.setBackgroundResource(R.drawable.ico_player_pause_super_big)
            "com.cyrodor.enginemusicbackground.ACTION_ERROR" -> {
                intent.getExtras()?.let { 
                    AudioView.instance?.let { view ->
                        it.getString("playerError")!!
                        // The alert text comes from fixed string resources; the playerError extra
                        // does not reach it.
                        val title = view.getString(R.string.ooops)
                        val message: String = view.getString(R.string.errorLoginTitle)
                        val button: String = view.getString(R.string.ok)
                        view.showAlert(title, message, button, String(), 115)
                    }
                }
            }
        }
    }
}
