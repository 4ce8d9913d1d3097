/*
 * Handles the three clicks of the change-password screen, chosen by the action given at
 * construction: 0 submits the new password, 1 toggles masking of the first field and any other
 * value toggles masking of the repeat field. Submitting checks both fields locally, then shows the
 * view's overlay and hands both texts to the view's ChangePasswordPresenter; a failed check only
 * shows a toast. Each toggle flips the matching visibility flag on the view, swaps the mask and
 * the icon, and keeps the cursor where it was.
 */
package app.password.toggle

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.account2.ChangePasswordPresenter
import app.course.layout.BaseActivity.Extra.applySecondaryTypeface
import com.sylafen.mypo.R
import com.sylafen.mypo.view.password.ChangePasswordView

class ChangePasswordClickListener(
        private val passwordView: ChangePasswordView,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // change the password
            0 -> {
                val password = passwordView.binding.txtChangePassword.text
                val repeatedPassword = passwordView.binding.txtChangePasswordRepeat.text
                // Both fields must be non-empty and equal as text, e.g. abc and abc pass, while
                // abc and abd or two empty fields show the error toast; no other rule, such as
                // length, is checked here.
                val passwordsAreValid = password.isNotEmpty()
                        && repeatedPassword.isNotEmpty()
                        && passwordView.binding.txtChangePassword.text.toString() ==
                            passwordView.binding.txtChangePasswordRepeat.text.toString()
                if(passwordsAreValid) {
                    // The overlay is shown before the request is made, and this listener does not
                    // hide it again.
                    passwordView.showOverlay()

                    // Throws ClassCastException if the view's presenter is of another type.
                    val presenter = passwordView.presenter as ChangePasswordPresenter

                    presenter.changePassword(
                            passwordView.binding.txtChangePassword.text.toString(),
                            passwordView.binding.txtChangePasswordRepeat.text.toString()
                    )
                } else {
                    Toast.makeText(passwordView, passwordView.getString(R.string.errorPasswordChange), Toast.LENGTH_LONG).show()
                }
            }
            // toggle the visibility of the password
            1 -> {

                // The cursor is read before the mask changes so it can be put back afterwards.
                val cursorPosition = passwordView.binding.txtChangePassword.selectionStart
                // Visible text gets a PasswordTransformationMethod to mask it again; masked text
                // gets a null method to show it plainly, and the icon is changed to match.
                if(passwordView.isPasswordVisible) {
                    passwordView.isPasswordVisible = false

                    passwordView.binding.txtChangePassword.transformationMethod = PasswordTransformationMethod()
                    (passwordView.binding.image as ImageView).setImageResource(R.drawable.ico_password_invisible)
                } else {
                    passwordView.isPasswordVisible = true

                    passwordView.binding.txtChangePassword.transformationMethod = null
                    (passwordView.binding.image as ImageView).setImageResource(R.drawable.ico_password_visible)
                }

                //reapply the typeface after changing the transformation
                applySecondaryTypeface(arrayListOf<TextView>(passwordView.binding.txtChangePassword))
                //restore cursor position
                passwordView.binding.txtChangePassword.setSelection(cursorPosition)
            }
            // toggle the visibility of the repeated password
            else -> {

                // Same toggle as action 1, applied to the repeat field with its own flag and its
                // own icon view.
                val cursorPosition = passwordView.binding.txtChangePasswordRepeat.selectionStart
                if(passwordView.isRepeatVisible) {
                    passwordView.isRepeatVisible = false

                    passwordView.binding.txtChangePasswordRepeat.transformationMethod = PasswordTransformationMethod()
                    (passwordView.binding.content as ImageView).setImageResource(R.drawable.ico_password_invisible)
                } else {
                    passwordView.isRepeatVisible = true

                    passwordView.binding.txtChangePasswordRepeat.transformationMethod = null
                    (passwordView.binding.content as ImageView).setImageResource(R.drawable.ico_password_visible)
                }

                //reapply the typeface after changing the transformation
                applySecondaryTypeface(arrayListOf<TextView>(passwordView.binding.txtChangePasswordRepeat))
                //restore cursor position
                passwordView.binding.txtChangePasswordRepeat.setSelection(cursorPosition)
            }
        }
    }
}
