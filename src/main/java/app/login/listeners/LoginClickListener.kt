/*
 * Routes every click on the login screen to one behaviour, picked by the integer action fixed when
 * each listener instance is built, so one class serves many buttons. The login actions check their
 * fields, show the overlay and pass credentials to the LoginPresenter. Other actions toggle
 * password masking, open the help email, switch between login panels, clear the stored fingerprint
 * data, launch Google sign-in, or build the legal-acceptance panel. That panel wires new instances
 * with actions 18 and 19 to its own buttons. All state lives on LoginView: its binding views, the
 * two visibility flags and googleSignInClient.
 */
package app.login.listeners

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import app.transition.ActivityTransitions
import app.util.UiHelper
import com.sylafen.mypo.R
import com.sylafen.mypo.view.login.LoginView
import com.sylafen.mypo.view.password.RecoverPasswordView
import com.sylafen.mypo.view.register.RegisterView
import app.user.UserStorage
import com.sylafen.mypo.presenter.login.LoginPresenter
import storage.AppPreferences
import app.session.SessionManager
import app.course.layout.BaseActivity.Extra.applySecondaryTypeface
import register.LegalLinkSpan

// Click handler for the login screen; [action] selects which control was clicked.
class LoginClickListener(
    val loginView: LoginView,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read; only the action number chosen at construction decides what
     * happens.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A field counts as filled when its length is above zero, so text made only of
                // spaces passes. The overlay is shown before the presenter is asked to log in.
                if (loginView.binding.txtUser.text.length > 0
                    && loginView.binding.txtPassword.text.length > 0
                ) {
                    loginView.showOverlay()
                    (loginView.presenter as LoginPresenter).login(
                        loginView.binding.txtUser.text.toString(),
                        loginView.binding.txtPassword.text.toString()
                    )
                } else {
                    // Both fields go to validation even when only one of them is empty, and then
                    // the compulsory-fields alert is shown.
                    loginView.validateEditTexts(arrayListOf(loginView.binding.txtUser, loginView.binding.txtPassword))
                    loginView.showAlert(
                        null,
                        loginView.getString(R.string.errorCompulsoryFields),
                        loginView.getString(R.string.ok),
                        null,
                        0
                    )
                }
            }
            1 -> {
                // The cursor position is saved here and restored after the field is switched, so
                // the caret returns to where it was.
                val selectionStart: Int = loginView.binding.txtPassword.selectionStart
                // True means the password is currently shown in plain text.
                if (loginView.isPasswordVisible) {
                    loginView.isPasswordVisible = false
                    // Masking is done by the transformation method alone:
                    // PasswordTransformationMethod hides the characters and null shows them, while
                    // the text itself stays the same.
                    loginView.binding.txtPassword.transformationMethod = PasswordTransformationMethod()
                    loginView.binding.passwordToggle.setImageResource(R.drawable.ico_password_invisible)
                } else {
                    loginView.isPasswordVisible = true
                    loginView.binding.txtPassword.transformationMethod = null
                    loginView.binding.passwordToggle.setImageResource(R.drawable.ico_password_visible)
                }
                // The secondary typeface is applied again after every switch, in both directions.
                applySecondaryTypeface(arrayListOf<TextView>(loginView.binding.txtPassword))
                loginView.binding.txtPassword.setSelection(selectionStart)
            }
            2 -> {
                // This mirrors action 1 for the fingerprint password field, with
                // isFingerprintPasswordVisible as the visibility flag.
                val selectionStart: Int = loginView.binding.txtPasswordFingerprint.selectionStart
                if (loginView.isFingerprintPasswordVisible) {
                    loginView.isFingerprintPasswordVisible = false
                    loginView.binding.txtPasswordFingerprint.transformationMethod =
                        PasswordTransformationMethod()
                    loginView.binding.fingerprintPasswordToggle
                        .setImageResource(R.drawable.ico_password_invisible)
                } else {
                    loginView.isFingerprintPasswordVisible = true
                    loginView.binding.txtPasswordFingerprint.transformationMethod = null
                    loginView.binding.fingerprintPasswordToggle
                        .setImageResource(R.drawable.ico_password_visible)
                }
                applySecondaryTypeface(
                    arrayListOf<TextView>(loginView.binding.txtPasswordFingerprint)
                )
                loginView.binding.txtPasswordFingerprint.setSelection(selectionStart)
            }
            3 -> {
                // Actions 3, 4 and 5 all make the same call, building a help email from the help,
                // subject and body strings.
                UiHelper.composeEmail(
                    loginView,
                    loginView.getString(R.string.help),
                    loginView.getString(R.string.email_help_subject),
                    loginView.getString(R.string.email_help)
                )
            }
            4 -> {
                UiHelper.composeEmail(
                    loginView,
                    loginView.getString(R.string.help),
                    loginView.getString(R.string.email_help_subject),
                    loginView.getString(R.string.email_help)
                )
            }
            5 -> {
                UiHelper.composeEmail(
                    loginView,
                    loginView.getString(R.string.help),
                    loginView.getString(R.string.email_help_subject),
                    loginView.getString(R.string.email_help)
                )
            }
            6 -> {
                // Only the password is taken from the screen here, while the email comes from the
                // last logged-in user that UserStorage has stored.
                if (loginView.binding.txtPasswordFingerprint.text.length > 0) {
                    loginView.showOverlay()
                    (loginView.presenter as LoginPresenter).login(
                        UserStorage.loadLastLoggedUser(loginView).email,
                        loginView.binding.txtPasswordFingerprint.text.toString()
                    )
                } else {
                    loginView.validateEditTexts(arrayListOf(loginView.binding.txtPasswordFingerprint))
                    loginView.showAlert(
                        null,
                        loginView.getString(R.string.errorCompulsoryFields),
                        loginView.getString(R.string.ok),
                        null,
                        0
                    )
                }
            }
            7 -> {
                // Actions 7 and 8 both start biometric authentication in the same way.
                loginView.startBiometricAuth()
            }
            8 -> {
                loginView.startBiometricAuth()
            }
            9 -> {
                loginView.showWelcomeContent()
            }
            10 -> {
                // The fingerprint login UI is chosen when stored last-user data exists or the last
                // login was through Google. For example, a first launch with neither of these
                // falls through to the plain login form.
                if (AppPreferences.contains(loginView, "KEY_LAST_LOGGED_USER_DATA")
                    || SessionManager.lastLoginWasGoogle(loginView)
                ) {
                    loginView.showFingerprintLoginUi()
                } else {
                    loginView.showContentLogin()
                }
            }
            11 -> {
                if (loginView.binding.txtRegisterName.text.length > 0
                    && loginView.binding.txtRegisterEmail.text.length > 0
                ) {
                    // The typed name and email are sent to RegisterView under the "name" and
                    // "email" extras. Both fields must be non-empty, the same rule used for login.
                    val intent = Intent(loginView, RegisterView::class.java)
                    intent.putExtra(
                        "name",
                        loginView.binding.txtRegisterName.text.toString()
                    )
                    intent.putExtra(
                        "email",
                        loginView.binding.txtRegisterEmail.text.toString()
                    )
                    loginView.startActivity(intent)
                    ActivityTransitions.slideIn(loginView)
                } else {
                    loginView.validateEditTexts(
                        arrayListOf(loginView.binding.txtRegisterName, loginView.binding.txtRegisterEmail)
                    )
                    loginView.showAlert(
                        null,
                        loginView.getString(R.string.errorCompulsoryFields),
                        loginView.getString(R.string.ok),
                        null,
                        0
                    )
                }
            }
            12 -> {
                // Actions 12 and 13 both open password recovery with the same slide-in transition.
                loginView.startActivity(Intent(loginView, RecoverPasswordView::class.java))
                ActivityTransitions.slideIn(loginView)
            }
            13 -> {
                loginView.startActivity(Intent(loginView, RecoverPasswordView::class.java))
                ActivityTransitions.slideIn(loginView)
            }
            14 -> {
                // The stored keys, and the password kept for the fingerprint, are removed before
                // falling back to the plain login form, so the fingerprint login is not offered again.
                AppPreferences
                    .remove(loginView, "KEY_LAST_LOGGED_USER_DATA")
                AppPreferences
                    .remove(loginView, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE")
                // KEY_PASSWORD is the key LoginDelayedAction action 0 reads as the password to log
                // in with, so after this that path has no stored password to send.
                AppPreferences.remove(loginView, "KEY_PASSWORD")
                loginView.showContentLogin()
            }
            15 -> {
                // If googleSignInClient is null, signInIntent stays null and the click does
                // nothing, with no message shown. Action 16 behaves the same way.
                var signInIntent: Intent? = null
                if (loginView.googleSignInClient != null) signInIntent = loginView.googleSignInClient?.signInIntent
                if (signInIntent != null) {
                    // 114 is the request code of the sign-in result
                    loginView.startActivityForResult(signInIntent, 114)
                }
            }
            16 -> {
                var signInIntent: Intent? = null
                if (loginView.googleSignInClient != null) signInIntent = loginView.googleSignInClient?.signInIntent
                if (signInIntent != null) {
                    loginView.startActivityForResult(signInIntent, 114)
                }
            }
            17 -> {
                // The text is built as part 1, part 2, part 3 and part 4 joined by single spaces,
                // and only parts 2 and 4 become clickable. Each span is set right after its part
                // is appended, so its start is the current length minus the part's length. For
                // example, with a 10-character part 1 and a 6-character part 2, the length becomes
                // 17 and the span covers 11 to 17.
                val legalText = SpannableStringBuilder(loginView.getString(R.string.legalAcceptance1))
                legalText.append(" ")
                legalText.append(loginView.getString(R.string.legalAcceptance2))
                legalText.setSpan(
                    LegalLinkSpan(loginView, 0),
                    legalText.length - loginView.getString(R.string.legalAcceptance2).length,
                    legalText.length, 0
                )
                legalText.append(" ")
                legalText.append(loginView.getString(R.string.legalAcceptance3))
                legalText.append(" ")
                legalText.append(loginView.getString(R.string.legalAcceptance4))
                legalText.setSpan(
                    LegalLinkSpan(loginView, 1),
                    legalText.length - loginView.getString(R.string.legalAcceptance4).length,
                    legalText.length, 0
                )
                // LinkMovementMethod is needed so that taps on the LegalLinkSpan ranges reach
                // those spans.
                loginView.binding.legalText.movementMethod = LinkMovementMethod.getInstance()
                loginView.binding.legalText.setText(legalText, TextView.BufferType.SPANNABLE)
                loginView.binding.legalLayout.visibility = View.VISIBLE
                // Accept gets a listener with action 18. Decline gets action 19, which has no
                // branch of its own and reaches the else branch that hides the panel.
                loginView.binding.acceptButton.setOnClickListener(LoginClickListener(loginView, 18))
                loginView.binding.declineButton.setOnClickListener(LoginClickListener(loginView, 19))
            }
            18 -> {
                // Sign-in starts only with the privacy box checked, and the panel is hidden before
                // the sign-in intent is launched. Without the check, an alert with an empty title
                // is shown and the panel stays open.
                if (loginView.binding.privacyCheckBox.isChecked()) {
                    loginView.binding.legalLayout.visibility = View.GONE
                    var signInIntent: Intent? = null
                    if (loginView.googleSignInClient != null) signInIntent = loginView.googleSignInClient?.signInIntent
                    if (signInIntent != null) {
                        loginView.startActivityForResult(signInIntent, 114)
                    }
                } else loginView.showAlert(
                    "",
                    loginView.getString(R.string.errorPrivacy),
                    loginView.getString(R.string.ok),
                    null,
                    0
                )
            }
            else -> {
                // This branch handles action 19 from the decline button, and any other number
                // without a branch, by hiding the legal panel.
                loginView.binding.legalLayout.visibility = View.GONE
            }
        }
    }
}
