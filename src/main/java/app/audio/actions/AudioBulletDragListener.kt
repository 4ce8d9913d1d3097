/*
 * Turns a drag of the audio progress bullet into a seek. The bullet is dimmed when a drag enters,
 * and the x of each location or drop event is kept. When the drag ends, that x picks a target
 * passed to the AudioPresenter's seekTo: at or before bulletMinPosition seeks to 0, at or beyond
 * maxWidth plus bulletMaxPosition seeks to 0.99, and inside the min-to-max range it is scaled to a
 * fraction.
 */
package app.audio.actions

import android.view.DragEvent
import android.view.View
import app.audio.player.AudioPresenter
import app.util.UiHelper
import com.sylafen.mypo.view.audio.AudioView

class AudioBulletDragListener(private val audioView: AudioView) : View.OnDragListener {
    // Where the bullet was last seen: only location and drop events carry x, not the drag's end.
    private var releaseX = 0f

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val action = event.action
        return when (action) {
            DragEvent.ACTION_DRAG_ENTERED -> {
                audioView.progressBulletView.alpha = .5f
                true
            }
            DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP -> {
                releaseX = event.x
                true
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                audioView.let {

                    val dropPosition = releaseX.toInt()
                    audioView.logMessage(audioView.tag, "-> onDropBullet dropPosition = " + dropPosition)
                    audioView.logMessage(audioView.tag, "-> onDropBullet maxWidth = " + audioView.maxWidth)
                    audioView.logMessage(audioView.tag, "-> onDropBullet bulletMinPosition = " + audioView.bulletMinPosition)
                    audioView.logMessage(audioView.tag, "-> onDropBullet bulletMaxPosition = " + audioView.bulletMaxPosition)

                    if (dropPosition <= audioView.bulletMinPosition) {
                        (audioView.presenter as AudioPresenter).seekTo(0f)
                    }

                    if (dropPosition >= (audioView.maxWidth + audioView.bulletMaxPosition)) {
                        (audioView.presenter as AudioPresenter).seekTo(.99f)
                    }

                    if (dropPosition in audioView.bulletMinPosition until audioView.bulletMaxPosition) {
                        val screenWidth = UiHelper.screenSize(audioView).widthPixels
                        // The drop's side of the screen picks the formula. In exact arithmetic the
                        // first reduces to dropPosition / maxWidth and the second to dropPosition
                        // / screenWidth, so on a 1080-pixel screen a drop at 600 takes the first.
                        val percent = if (dropPosition.toFloat() >= screenWidth / 2) {
                            (screenWidth / audioView.maxWidth) * dropPosition.toFloat() / screenWidth
                        } else {
                            (audioView.maxWidth / screenWidth) * dropPosition.toFloat() / audioView.maxWidth
                        }

                        audioView.logMessage(audioView.tag, "-> onDropBullet moveTo = " + percent)

                        (audioView.presenter as AudioPresenter).seekTo(percent)
                    }

                }
                // Runs on every drag end, whichever checks matched, undoing the half alpha set on
                // entry.
                audioView.progressBulletView.alpha = 1f
                true
            }
            else -> {
                // Returning true here also answers ACTION_DRAG_STARTED, which the view needs in
                // order to receive the later drag events.
                true
            }
        }

    }
}
