package com.cyrodor.enginemusicbackground

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Base of the receivers that the audio service addresses by class (extra "broadcastClass"); the
 * app's receiver handles the service's actions.
 */
open class APEAudioPlayerBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
