/*
 * Handles clicks for many screens through one OnClickListener: mode picks a branch, and target is
 * cast to the object that branch needs. Modes 0 to 2 act on a text field's end icon (clear the
 * text, open the dropdown, toggle masking). Mode 3 pages through onboarding, and mode 6 opens
 * playlist creation or the subscription screen. The remaining modes check a form field, show the
 * overlay and pass the input to the screen's presenter, which starts the server request. A target
 * of the wrong type for its mode throws ClassCastException.
 */
package listener

import android.content.Intent
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.Toast
import app.account2.RecoverPasswordPresenter
import app.playlist.presenter.CreatePlaylistPresenter
import app.user.presenter.ChangeEmailPresenter
import app.user.presenter.ChangeUsernamePresenter
import app.user.presenter.ContactPresenter
import app.transition.ActivityTransitions
import com.sylafen.mypo.R
import com.sylafen.mypo.application.BaseApplication
import com.sylafen.mypo.view.onboarding.MyPoOnBoardingView
import com.sylafen.mypo.view.password.RecoverPasswordView
import com.sylafen.mypo.view.playlist.CreatePlaylistView
import com.sylafen.mypo.view.playlist.PlayListsView
import com.sylafen.mypo.view.user.ChangeEmailView
import com.sylafen.mypo.view.user.ChangeUsernameView
import com.sylafen.mypo.view.user.ContactView
import textfield.ClearTextEndIconDelegate
import textfield.DropdownMenuEndIconDelegate
import textfield.PasswordToggleEndIconDelegate

/**
 * Any mode outside 0 to 8 falls to the last branch, so target must then be a ContactView. For
 * example, mode 7 needs a ChangeEmailView.
 */
class ClickHandler(val target: Any, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val clearTextDelegate = target as ClearTextEndIconDelegate
                val editText = clearTextDelegate.editText
                // A delegate with no attached EditText ignores the click.
                if (editText != null) {
                    editText.text?.clear()
                    // This is called after clearing, so the icon state is worked out from the now
                    // empty text.
                    clearTextDelegate.refreshIconState()
                }
            }
            1 -> {
                (target as DropdownMenuEndIconDelegate).showHideDropdown()
            }
            2 -> {
                val passwordToggleDelegate = target as PasswordToggleEndIconDelegate
                val editText = passwordToggleDelegate.editText
                if (editText != null) {
                    // The cursor end is saved before the transformation is swapped and put back
                    // afterwards. A negative value means there is no selection, and it is not
                    // restored.
                    val selectionEnd = editText.selectionEnd
                    // This is true while the text is masked. In that case the transformation is
                    // set to null, showing plain text; otherwise masking is switched on.
                    val isShowingPassword = editText.transformationMethod is PasswordTransformationMethod
                    editText.transformationMethod = if (!isShowingPassword) {
                        PasswordTransformationMethod.getInstance()
                    } else {
                        null
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    passwordToggleDelegate.refreshIconState()
                }
            }
            3 -> {
                val onboardingView = target as MyPoOnBoardingView
                val extras = onboardingView.intent.extras
                // Without ONBOARDING_DATA the last page index is fixed at 2. A click on page 0 or
                // 1 moves one page on, and a click on page 2 falls through to navigateNext.
                val hasData = extras != null && extras.containsKey("ONBOARDING_DATA")

                if (!hasData) {
                    if (onboardingView.pager.currentItem != 2) {
                        val nextItem = onboardingView.pager.currentItem + 1
                        onboardingView.pager.setCurrentItem(nextItem)
                        return
                    }
                } else if (onboardingView.intent.extras != null) {
                    val extras2 = onboardingView.intent.extras
                    // From API 33 the typed getSerializable overload is used; below that, the
                    // untyped one with a safe cast. Either way, a value that is not an ArrayList
                    // yields null, which skips paging and goes straight to navigateNext.
                    val onboardingList = if (extras2 != null) {
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Android 13+ variant
                            extras2.getSerializable("ONBOARDING_DATA", ArrayList::class.java)
                        } else {
                            extras2.getSerializable("ONBOARDING_DATA") as? ArrayList<*>
                        }) as ArrayList<*>?
                    } else null

                    if (onboardingList != null) {
                        val currentItem = onboardingView.pager.currentItem
                        val extras3 = onboardingView.intent.extras
                        val itemCount = if (extras3 != null) {
                            ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extras3.getSerializable("ONBOARDING_DATA", ArrayList::class.java)
                            } else {
                                extras3.getSerializable("ONBOARDING_DATA") as? ArrayList<*>
                            }) as ArrayList<*>?)?.size
                        } else null
                        // The list size sets the last index. With 5 items, pages 0 to 3 advance by
                        // one, and page 4 falls through to navigateNext.
                        if (currentItem != itemCount!! - 1) {
                            val nextItem = onboardingView.pager.currentItem + 1
                            onboardingView.pager.setCurrentItem(nextItem)
                            return
                        }
                    }
                }

                // This is reached only from the last page, or when the extra exists but holds no
                // list.
                onboardingView.navigateNext()
            }
            4 -> {
                val recoverView = target as RecoverPasswordView
                val editText = recoverView.binding.txtRecoverPassword
                // Only emptiness is checked, so any non-empty text, spaces included, is sent for
                // recovery.
                if (editText.text.length > 0) {
                    recoverView.showOverlay()
                    val presenter = recoverView.presenter as RecoverPasswordPresenter
                    val email = recoverView.binding.txtRecoverPassword.text.toString()
                    // requestPasswordRecovery receives the raw field text with no trimming.
                    presenter.requestPasswordRecovery(email)
                } else {
                    Toast.makeText(recoverView, recoverView.getString(R.string.errorCompulsoryFields), Toast.LENGTH_LONG).show()
                }
            }
            5 -> {
                val createPlaylistView = target as CreatePlaylistView
                val editText = createPlaylistView.binding.playlistName
                // An empty name shows an error alert and sends nothing. Any other text, untrimmed,
                // becomes the playlist name.
                if (editText.text.toString().length == 0) {
                    createPlaylistView.showAlert(
                        createPlaylistView.getString(R.string.errorDialogTitle),
                        createPlaylistView.getString(R.string.addNameToTheNewPlaylist),
                        createPlaylistView.getString(R.string.accept),
                        null, -1
                    )
                } else {
                    createPlaylistView.showOverlay()
                    val presenter = createPlaylistView.presenter as CreatePlaylistPresenter
                    val plName = createPlaylistView.binding.playlistName.text.toString()
                    presenter.createPlaylist(plName)
                }
            }
            6 -> {
                val playListsView = target as PlayListsView
                // When BaseApplication.proVersion is true, the create screen opens with a slide-in
                // transition. Otherwise openSubscription is called instead.
                if (BaseApplication.proVersion) {
                    val intentCreate = Intent(playListsView, CreatePlaylistView::class.java)
                    playListsView.startActivity(intentCreate)
                    ActivityTransitions.slideIn(playListsView)
                } else {
                    playListsView.openSubscription()
                }
            }
            7 -> {
                val changeEmailView = target as ChangeEmailView
                val emailInput = changeEmailView.binding.input.text.toString()
                val isValidEmail = emailInput.length > 0 && Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()
                if (isValidEmail) {
                    changeEmailView.showOverlay()
                    val presenter = changeEmailView.presenter as ChangeEmailPresenter
                    val emailNew = changeEmailView.binding.input.text.toString()
                    // ChangeEmailPresenter.changeEmail posts this address for the current user's
                    // id.
                    presenter.changeEmail(emailNew)
                } else {
                    Toast.makeText(changeEmailView, changeEmailView.getString(R.string.errorEmailChange), Toast.LENGTH_LONG).show()
                }
            }
            8 -> {
                val changeUsernameView = target as ChangeUsernameView
                val usernameInput = changeUsernameView.binding.input.text.toString()
                // Any non-empty name is accepted; unlike the email branch, there is no format
                // check.
                if (usernameInput.length > 0) {
                    changeUsernameView.showOverlay()
                    val presenter = changeUsernameView.presenter as ChangeUsernamePresenter
                    val usernameNew = changeUsernameView.binding.input.text.toString()
                    presenter.changeUsername(usernameNew)
                } else {
                    Toast.makeText(changeUsernameView, changeUsernameView.getString(R.string.errorUsernameChange), Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val contactView = target as ContactView
                val editText = contactView.binding.txtContact
                if (editText.text.length > 0) {
                    contactView.showOverlay()
                    // A category position of 0 or below, a null list or a null entry all give an
                    // empty topic. For example, position 2 sends categories[2].
                    val position = contactView.selectedCategory
                    val categories = contactView.categories
                    val category = if (position > 0) {
                        if (categories != null) {
                            (categories[position] as String?) ?: ""
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    val presenter = contactView.presenter as ContactPresenter
                    val message = contactView.binding.txtContact.text.toString()
                    // category is never null here, so ContactPresenter always adds a topic field,
                    // which is empty when no category was picked.
                    presenter.sendMessage(message, category)
                } else {
                    // An empty message shows a toast, and no request is made.
                    Toast.makeText(contactView, contactView.getString(R.string.errorCompulsoryFields), Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
