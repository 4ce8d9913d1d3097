/*
 * Turns a tap on a player control into a player action, and each listener instance is bound to one
 * action code at construction. Depending on that code, onClick toggles playback, posts a
 * fullscreen toggle to the player sheet's handler, forwards the tap to a listener held by
 * PlayerControlsView, fades the controls, or builds and shows a popup menu anchored to the menu
 * button. All state it reads and changes lives in the shared PlayerControlsView and its player.
 */
package player

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylafen.mypo.R
import menu.PlayerMenu
import menu.PlayerMenuAdapter
import sheet.PlayerSheet
import sheet.SheetToggleTask

/**
 * The view passed to onClick is ignored, so one instance gives the same result whichever view it
 * is attached to.
 */
class PlayerClickListener(
        private val controls: PlayerControlsView,
        private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            ACTION_PLAY_PAUSE -> if (controls.playerView.stateToggle.isPlaying) controls.playerView.stateToggle.pause() else controls.playerView.stateToggle.play()
            ACTION_FULLSCREEN -> {
                // When fullscreen the posted SheetToggleTask gets 0, otherwise 1, and it runs on
                // the sheet's handler after this click returns.
                val fullscreen = controls.isFullscreen
                val playerSheet = controls.player as PlayerSheet
                if (fullscreen) {
                    playerSheet.handler.post(SheetToggleTask(playerSheet, 0))
                } else {
                    playerSheet.handler.post(SheetToggleTask(playerSheet, 1))
                }
            }
            // The tap is forwarded with fullScreenButton as the view, not the view that was
            // actually clicked.
            ACTION_FULLSCREEN_BUTTON -> controls.onFullScreenButtonListener.onClick(controls.fullScreenButton)
            // The target is picked from the current visibility: visible fades to alpha 0, hidden
            // fades to 1.
            ACTION_TOGGLE_CONTROLS -> controls.fadeAnimator.fadeTo(if (controls.fadeAnimator.isVisible) 0.0f else 1.0f)
            ACTION_SHOW_MENU -> {
                val menu: PlayerMenu = controls.menu
                val anchorView = controls.menuButton
                val context = menu.context
                // The menu is inflated with no parent because it becomes a PopupWindow's content,
                // so the lint warning is suppressed.
                @SuppressLint("InflateParams") val menuView =
                        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                .inflate(R.layout.ayp_player_menu, null)
                val menuList = menuView.findViewById<RecyclerView>(R.id.recycler_view)
                menuList.layoutManager = LinearLayoutManager(context)
                menuList.adapter = PlayerMenuAdapter(context, menu.items)

                menuList.setHasFixedSize(true)

                // Creating the PopupWindow
                val popupWindow =
                        PopupWindow(menuView, WRAP_CONTENT, WRAP_CONTENT)

                popupWindow.contentView = menuView
                // A focusable popup takes input focus and receives key events such as Back.
                popupWindow.isFocusable = true
                popupWindow.width = WRAP_CONTENT
                popupWindow.height = WRAP_CONTENT

                // The offset is 12 times the ayp_8dp pixel size; if that resolved to 16 px, the
                // popup would be shown 192 px left of and above the anchor's bottom-left corner.
                val offset = 12 * context.resources.getDimensionPixelSize(R.dimen.ayp_8dp)
                popupWindow.showAsDropDown(anchorView, -offset, -offset)

                // The popup is already shown at this point, so an empty menu still opens and is
                // only logged.
                if (menu.items.size == 0) {
                    Log.e(PlayerMenu::class.java.name, "The menu is empty")
                }
            }
            else -> controls.menuButtonListener.onClick(controls.menuButton)
        }
    }

    /**
     * A value that no branch matches, including ACTION_MENU_BUTTON (5), reaches the else branch
     * and is forwarded to menuButtonListener.
     */
    companion object {
        const val ACTION_PLAY_PAUSE = 0
        const val ACTION_FULLSCREEN = 3
        const val ACTION_FULLSCREEN_BUTTON = 4
        const val ACTION_MENU_BUTTON = 5
        const val ACTION_TOGGLE_CONTROLS = 2
        const val ACTION_SHOW_MENU = 1
    }
}
