/*
 * Runs audio playback as an Android started service driven by intent actions, showing a
 * media-style notification and reporting playback through broadcasts to a receiver class supplied
 * in the intent extras. onStartCommand dispatches each action: a start while idle shows the pause
 * notification, enters the foreground and calls startPlayback, which either resumes the shared
 * MediaPlayerWrapper or resets it and prepares the url asynchronously. Pause and stop set the
 * wrapper's fade flags and volume, then hand the rest to timer-driven VolumeFadeTask instances.
 * The service also implements PlayerListener, whose callbacks record position and duration and
 * forward updates and errors as broadcasts. Extras read by readExtras stay in fields across
 * commands, so the title, url and target classes from an earlier intent remain in effect.
 */
package com.cyrodor.enginemusicbackground

import androidx.core.app.NotificationCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import com.sylafen.mypo.R
import java.util.Timer
import androidx.media.app.NotificationCompat.MediaStyle
import player.CompletionListener
import player.ErrorListener
import player.MediaPlayerWrapper
import player.PlayerListener
import player.PreparedListener
import player.VolumeFadeTask
import playback.PlaybackState

// Reproductor Android (MediaPlayer directo: MediaPlayerWrapper) + foreground + Broadcast via clases pasadas por extras.

class APEAudioPlayerService : Service(), PlayerListener {
    /**
     * Starts as an empty string; startPlayback loads it only when it is non-null, and readExtras
     * overwrites it whenever an intent carries a url extra.
     */
    private var url: String? = ""
    private var title: String = ""
    private var subtitle: String = ""
    /**
     * Set to true by the first showPauseNotification that calls startForeground and back to false
     * at the end of stopPlayback; the stop action and onDestroy both check it.
     */
    private var isForeground: Boolean = false

    /**
     * Last values received through onPositionChanged, in milliseconds; they stay 0 until the first
     * callback and feed the ten-second skips and the stop broadcast.
     */
    private var position: Int = 0
    private var duration: Int = 0

    /**
     * Both come from serializable extras. Every broadcast is skipped while broadcastClass is null,
     * while mainActivityClass is dereferenced with !! when the notification's content intent is
     * built.
     */
    private var mainActivityClass: Class<*>? = null
    private var broadcastClass: Class<*>? = null

    /**
     * Holds the player, the resumeRequested flag and the context; the wrapper created in
     * createPlayerIfNeeded gets a reference to this same object.
     */
    private val playerState = PlaybackState()

    /**
     * Assigned by every buildNotification call; showPauseNotification reads this field instead of
     * the returned value.
     */
    private lateinit var notification: Notification

    override fun onCreate() {
        super.onCreate()
        // Gives the playback state its context before any command arrives.
        playerState.context = this
    }

    /**
     * Binding is refused, so clients drive the service only through intents sent to
     * onStartCommand.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        try {
            // An intent without an action does nothing and asks not to be restarted.
            val action = intent.action ?: return START_NOT_STICKY

            when (action) {
                "com.cyrodor.enginemusicbackground.action.start" -> {
                    val actionText = getString(R.string.audioPlayerPlay)
                    // Start acts as a toggle: when nothing is active it begins or resumes
                    // playback; when playback is active it falls through to the same steps as
                    // pause.
                    if (!playerState.isActive()) {
                        showPauseNotification(intent)
                        startPlayback()
                        return START_NOT_STICKY
                    }
                    showPlayNotification(
                        intent,
                        actionText,
                        createActionIntent("com.cyrodor.enginemusicbackground.action.start")
                    )
                    if (playerState.isActive()) {
                        // Makes the next startPlayback resume the current media instead of
                        // reloading the url.
                        playerState.resumeRequested = true
                        val player = playerState.player
                        if (player != null) {
                            try {
                                // The fade-in is cancelled and the volume is set to full, so the
                                // mode-1 task starts from 100.
                                player.fadeInCancelled = true
                                player.fadeOutCancelled = false
                                player.volume = 100
                                player.updateVolume(0)
                                // A daemon timer does not keep the process alive; the task
                                // receives the timer together with the player, and runs after 3 ms
                                // and then every 3 ms.
                                val timer = Timer(true)
                                // Tarea periódica en modo 1 (pausa).
                                timer.schedule(VolumeFadeTask(player, timer, 1), 3, 3)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Tells the receiver to show its play control, matching the notification
                        // just posted.
                        broadcastClass?.let {
                            val nIntent = Intent(this, it).apply { this.action = "com.cyrodor.enginemusicbackground.ACTION_SHOW_PLAY" }
                            sendBroadcast(nIntent)
                        }
                    }
                }
                "com.cyrodor.enginemusicbackground.action.stop" -> {
                    // A stop arriving when the service is not in the foreground is ignored, so
                    // stopPlayback and its broadcast do not run twice.
                    if (isForeground) stopPlayback()
                }
                "com.cyrodor.enginemusicbackground.action.pause" -> {
                    val actionText = getString(R.string.audioPlayerPlay)
                    // Unlike the start branch, the notification is switched to the play button
                    // even when nothing is active.
                    showPlayNotification(
                        intent,
                        actionText,
                        createActionIntent("com.cyrodor.enginemusicbackground.action.start")
                    )
                    if (playerState.isActive()) {
                        playerState.resumeRequested = true
                        val player = playerState.player
                        if (player != null) {
                            try {
                                player.fadeInCancelled = true
                                player.fadeOutCancelled = false
                                player.volume = 100
                                player.updateVolume(0)
                                val timer = Timer(true)
                                // Tarea periódica en modo 1 (pausa).
                                timer.schedule(VolumeFadeTask(player, timer, 1), 3, 3)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        broadcastClass?.let {
                            val nIntent = Intent(this, it).apply { this.action = "com.cyrodor.enginemusicbackground.ACTION_SHOW_PLAY" }
                            sendBroadcast(nIntent)
                        }
                    }
                }
                "com.cyrodor.enginemusicbackground.action.forwardTen", "com.cyrodor.enginemusicbackground.action.backwardTen" -> {
                    if (playerState.isActive()) {
                        // position is the last value from onPositionChanged, in milliseconds, as
                        // seekTo expects. Forward turns 45000 into 55000, ten seconds later;
                        // backward turns it into 35000, and never goes below 0.
                        val newTime = if (action.endsWith("forwardTen")) position + 10000 else maxOf(position - 10000, 0)
                        val player = playerState.player
                        if (player != null) {
                            // Only IllegalStateException is handled here; any other exception from
                            // the seek reaches the outer catch.
                            try { player.mediaPlayer!!.seekTo(newTime) } catch (e: IllegalStateException) { e.printStackTrace() }
                        }
                    }
                }
                "com.cyrodor.enginemusicbackground.action.seekTo" -> {
                    // The duration extra is read as seconds and progressMultiplier as a fraction
                    // of it: 0.5 of 200 gives 100, then 100000 ms.
                    val extras = intent.extras
                    if (extras != null) {
                        val progressMultiplier = extras.getFloat("progressMultiplier")
                        val durationF = extras.getFloat("duration")
                        var progress = (progressMultiplier * durationF).toInt()
                        progress *= 1000 // ms
                        // A multiplier of 1.0 or more on a duration of 200 seeks to 196 seconds,
                        // 196000 ms, instead of the end.
                        if (progressMultiplier >= 1.0f) {
                            // Evitar fin de reproducción.
                            progress = (durationF * 0.98f).toInt() * 1000
                        }
                        val player = playerState.player
                        if (player != null) {
                            try { player.mediaPlayer!!.seekTo(progress) } catch (e: IllegalStateException) { e.printStackTrace() }
                        }
                    }
                }
            }
            return START_NOT_STICKY
        } catch (e: Exception) {
            e.printStackTrace()
            return START_NOT_STICKY
        }
    }

    /**
     * Resumes when a pause set resumeRequested and a player exists; otherwise it reloads the url
     * from scratch.
     */
    private fun startPlayback() {
        createPlayerIfNeeded()
        val resume = playerState.resumeRequested
        // The flag is consumed once, so a later start reloads the url unless another pause sets it
        // again.
        playerState.resumeRequested = false
        val player = playerState.player
        if (resume && player != null) {
            try {
                player.fadeInCancelled = false
                player.fadeOutCancelled = false
                // Volume starts at 0 so the mode-0 task can raise it from silence.
                player.volume = 0
                player.updateVolume(0)
                // A fresh progress thread is started only when the player was not already playing;
                // stopPlayback interrupts the previous one.
                if (!player.mediaPlayer!!.isPlaying) {
                    player.mediaPlayer!!.start()
                    player.progressThread = Thread(player.progressRunnable!!)
                    player.progressThread!!.start()
                }
                val timer = Timer(true)
                // Tarea periódica en modo 0 (reanudar).
                timer.schedule(VolumeFadeTask(player, timer, 0), 3, 3)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (url != null && player != null) {
            try {
                player.fadeInCancelled = false
                player.fadeOutCancelled = false
                // Reset clears the previous source so setDataSource can be called again on the
                // same MediaPlayer; prepareAsync returns before the media is ready.
                player.mediaPlayer!!.reset()
                player.mediaPlayer!!.setDataSource(url)
                player.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player.mediaPlayer!!.prepareAsync()
                player.mediaPlayer!!.setOnPreparedListener(PreparedListener(player))
                player.mediaPlayer!!.setOnCompletionListener(CompletionListener(player, 1))
                player.mediaPlayer!!.setOnErrorListener(ErrorListener(player, 1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sent on both paths, and also when neither path ran.
        broadcastClass?.let {
            val intent = Intent(this, it).apply {
                this.action = "com.cyrodor.enginemusicbackground.ACTION_SHOW_PAUSE"
            }
            sendBroadcast(intent)
        }
    }

    /**
     * Fades out only if the MediaPlayer reports it is playing, but always schedules the final
     * mode-3 task, broadcasts the stop and ends the service.
     */
    private fun stopPlayback() {
        if (playerState.isActive()) {
            val player = playerState.player
            var playing = false
            if (player != null) {
                // A failure while asking isPlaying is logged and treated as not playing.
                try { playing = player.mediaPlayer?.isPlaying == true } catch (ex: Exception) { ex.printStackTrace() }
            }
            if (playing) {
                val playerRef = playerState.player
                if (playerRef != null) {
                    try {
                        playerRef.fadeInCancelled = false
                        // Cancelling fade-out and fade-in is the reverse of the resume setup:
                        // volume starts at 100 for the mode-2 task.
                        playerRef.fadeOutCancelled = true
                        playerRef.volume = 100
                        playerRef.updateVolume(0)
                        val timer = Timer(true)
                        // Tarea periódica en modo 2 (parada).
                        timer.schedule(VolumeFadeTask(playerRef, timer, 2), 3, 3)
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }

        val player2 = playerState.player
        if (player2 != null) {
            try {
                // Both fades are marked cancelled here, after the mode-2 task has already been
                // scheduled.
                player2.fadeInCancelled = true
                player2.fadeOutCancelled = true
                // Interrumpir el hilo de progreso y programar la tarea final (modo 3) tras 300 ms.
                player2.progressThread?.interrupt()
                val timer = Timer(true)
                timer.schedule(VolumeFadeTask(player2, timer, 3), 300)
            } catch (e: Exception) { e.printStackTrace() }
        }

        // Position and duration are captured before the broadcast so the receiver gets the last
        // values reported by the player.
        val pos = position
        val dur = duration

        broadcastClass?.let {
            val intent = Intent(this, it).apply {
                this.action = "com.cyrodor.enginemusicbackground.ACTION_STOP_PLAYER"
                putExtra("currentPosition", pos)
                putExtra("duration", dur)
            }
            sendBroadcast(intent)
        }

        // Cleared before stopSelf, so onDestroy sees false and does not call stopPlayback a second
        // time.
        isForeground = false
        stopSelf()
    }

    private fun createPlayerIfNeeded() {
        // The wrapper is created lazily on the first start and then reused for the life of the
        // service.
        if (playerState.player == null) {
            val mediaPlayerWrapper = MediaPlayerWrapper()
            mediaPlayerWrapper.playbackState = playerState
            playerState.player = mediaPlayerWrapper
        }
    }

    private fun createActionIntent(action: String): PendingIntent {
        // The main action opens an activity; every other action is delivered back to this service.
        // Request code 0 is shared, but the differing actions keep the PendingIntents distinct.
        return if (action == "com.cyrodor.enginemusicbackground.action.main") {
            // Abrir actividad principal desde la clase indicada por extra.
            val intent = Intent(this, mainActivityClass!!).apply {
                this.action = action
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            val intent = Intent(this, APEAudioPlayerService::class.java).apply { this.action = action }
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    /**
     * Posts the notification under id 1010 without calling startForeground, replacing any
     * notification already shown with that id.
     */
    private fun showPlayNotification(intent: Intent, actionText: String, pendingIntent: PendingIntent) {
        readExtras(intent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notif = buildNotification(title, subtitle, actionText, R.mipmap.ico_audioplayer_play, pendingIntent)
        notificationManager.notify(1010, notif)
    }

    /**
     * Reads the extras first so the title and subtitle come from the current intent.
     */
    private fun showPauseNotification(intent: Intent) {
        readExtras(intent)
        buildNotification(
            title,
            subtitle,
            getString(R.string.audioPlayerPause),
            R.mipmap.ico_audioplayer_pause,
            createActionIntent("com.cyrodor.enginemusicbackground.action.pause")
        )
        // The first call promotes the service to the foreground; later calls just replace
        // notification 1010.
        if (!isForeground) {
            isForeground = true
            startForeground(1010, notification)
        } else {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1010, notification)
        }
    }

    private fun buildNotification(
        title: String,
        subtitle: String,
        actionText: String,
        icon: Int,
        pendingIntent: PendingIntent
    ): Notification {
        // On Android O and later the channel is created on every call, which leaves an existing
        // channel as it is; older versions get an empty channel id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel("ForegroundServiceChannel", "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT)
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(chan)
            "ForegroundServiceChannel"
        } else {
            null
        }

        // Notificación de servicio con la acción indicada, la acción de parada y estilo compacto con la primera acción.
        val builder = NotificationCompat.Builder(this@APEAudioPlayerService, channelId ?: "")
        builder.setOngoing(true)
        builder.setSilent(true)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setCategory("service")
        builder.setContentTitle(title)
        builder.setTicker("")
        builder.setContentText(subtitle)
        builder.setSmallIcon(R.mipmap.ic_launcher_notification)
        // Tapping the notification body opens the main activity.
        builder.setContentIntent(createActionIntent("com.cyrodor.enginemusicbackground.action.main"))
        // This action is index 0, the one kept in the compact media view; stop is index 1.
        builder.addAction(icon, actionText, pendingIntent)
        builder.addAction(
            R.mipmap.ico_audioplayer_stop,
            getString(R.string.audioPlayerStop),
            createActionIntent("com.cyrodor.enginemusicbackground.action.stop")
        )
        val style = MediaStyle()
        style.setShowActionsInCompactView(0)
        builder.setStyle(style)
        notification = builder.build()
        return notification
    }

    /**
     * Only keys that are present overwrite fields, so values from earlier intents persist; a
     * title, subtitle or url key mapped to null makes the !! throw.
     */
    private fun readExtras(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("activityMain")) {
                @Suppress("UNCHECKED_CAST")
                mainActivityClass = extras.getSerializable("activityMain") as Class<*>
            }
            if (extras.containsKey("broadcastClass")) {
                @Suppress("UNCHECKED_CAST")
                broadcastClass = extras.getSerializable("broadcastClass") as Class<*>
            }
            if (extras.containsKey("title")) title = extras.getString("title")!!
            if (extras.containsKey("subtitle")) subtitle = extras.getString("subtitle")!!
            if (extras.containsKey("url")) url = extras.getString("url")!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopSelf leads here after stopPlayback has run; only a service destroyed without a stop
        // still stops here, so the stop broadcast goes out once.
        if (isForeground) stopPlayback()
    }

    // PlayerListener callbacks
    override fun onPositionChanged(newPosition: Int, newDuration: Int) {
        // Stored for the skip actions and the stop broadcast, and forwarded to the receiver as an
        // update.
        position = newPosition
        duration = newDuration
        broadcastClass?.let {
            val intent = Intent(this, it).apply {
                action = "com.cyrodor.enginemusicbackground.ACTION_UPDATE"
                putExtra("currentPosition", newPosition)
                putExtra("duration", newDuration)
            }
            sendBroadcast(intent)
        }
    }

    /**
     * Completion sends no broadcast and does not stop the service.
     */
    override fun onPlaybackCompleted() {}

    /**
     * The error text is forwarded to the receiver in the playerError extra.
     */
    override fun onPlayerError(error: String) {
        broadcastClass?.let {
            val intent = Intent(this, it).apply {
                action = "com.cyrodor.enginemusicbackground.ACTION_ERROR"
                putExtra("playerError", error)
            }
            sendBroadcast(intent)
        }
    }

    /**
     * A stop requested from the player side runs the same fade and teardown as the stop action,
     * but without the isForeground check.
     */
    override fun onPlaybackStopRequested() { stopPlayback() }

}
