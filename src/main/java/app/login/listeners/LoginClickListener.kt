package app.login.listeners

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import app.transition.ActivityTransitions
import com.bumptech.glide.d_2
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
    val V: LoginView,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored. Behaviour depends only on the action given at construction, so
     * one listener class serves every control on the screen.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The check is on length only, so a field holding just spaces counts as filled and
                // is passed on to login.
                if (V.binding.txtUser.text.length > 0
                    && V.binding.txtPassword.text.length > 0
                ) {
                    // The overlay goes up before login starts and stays until the login view takes
                    // it down again.
                    V.showOverlay()
                    (V.presenter as LoginPresenter).login(
                        V.binding.txtUser.text.toString(),
                        V.binding.txtPassword.text.toString()
                    )
                } else {
                    V.validateEditTexts(arrayListOf(V.binding.txtUser, V.binding.txtPassword))
                    V.showAlert(
                        null,
                        V.getString(R.string.errorCompulsoryFields),
                        V.getString(R.string.ok),
                        null,
                        0
                    )
                }
            }
            1 -> {
                // The cursor position is saved before the transformation swap and restored at the
                // end of this branch, so toggling visibility does not move the cursor.
                val selectionStart: Int = V.binding.txtPassword.selectionStart
                // isLoginPending holds the visibility state here: true means the password is
                // currently shown in plain text.
                if (V.isLoginPending) {
                    V.isLoginPending = false
                    V.binding.txtPassword.transformationMethod = PasswordTransformationMethod()
                    V.binding.passwordToggle.setImageResource(R.drawable.ico_password_invisible)
                } else {
                    V.isLoginPending = true
                    V.binding.txtPassword.transformationMethod = null
                    V.binding.passwordToggle.setImageResource(R.drawable.ico_password_visible)
                }
                // This runs after the swap on both branches, so the field keeps the secondary
                // typeface whether the text is hidden or shown.
                applySecondaryTypeface(arrayListOf<TextView>(V.binding.txtPassword))
                V.binding.txtPassword.setSelection(selectionStart)
            }
            2 -> {
                // This mirrors action 1 for the fingerprint password field, with
                // isFingerprintAvailable as the visibility flag.
                val selectionStart: Int = V.binding.txtPasswordFingerprint.selectionStart
                if (V.isFingerprintAvailable) {
                    V.isFingerprintAvailable = false
                    V.binding.txtPasswordFingerprint.transformationMethod =
                        PasswordTransformationMethod()
                    V.binding.fingerprintPasswordToggle
                        .setImageResource(R.drawable.ico_password_invisible)
                } else {
                    V.isFingerprintAvailable = true
                    V.binding.txtPasswordFingerprint.transformationMethod = null
                    V.binding.fingerprintPasswordToggle
                        .setImageResource(R.drawable.ico_password_visible)
                }
                applySecondaryTypeface(
                    arrayListOf<TextView>(V.binding.txtPasswordFingerprint)
                )
                V.binding.txtPasswordFingerprint.setSelection(selectionStart)
            }
            3 -> {
                // Actions 3, 4 and 5 run the same call with the same strings.
                d_2.b(
                    V,
                    V.getString(R.string.help),
                    V.getString(R.string.email_help_subject),
                    V.getString(R.string.email_help)
                )
            }
            4 -> {
                d_2.b(
                    V,
                    V.getString(R.string.help),
                    V.getString(R.string.email_help_subject),
                    V.getString(R.string.email_help)
                )
            }
            5 -> {
                d_2.b(
                    V,
                    V.getString(R.string.help),
                    V.getString(R.string.email_help_subject),
                    V.getString(R.string.email_help)
                )
            }
            6 -> {
                // Only the password is checked here. The email comes from the last logged user, so
                // a stored user is assumed to exist.
                if (V.binding.txtPasswordFingerprint.text.length > 0) {
                    V.showOverlay()
                    (V.presenter as LoginPresenter).login(
                        UserStorage.loadLastLoggedUser(V).email,
                        V.binding.txtPasswordFingerprint.text.toString()
                    )
                } else {
                    V.validateEditTexts(arrayListOf(V.binding.txtPasswordFingerprint))
                    V.showAlert(
                        null,
                        V.getString(R.string.errorCompulsoryFields),
                        V.getString(R.string.ok),
                        null,
                        0
                    )
                }
            }
            7 -> {
                V.startBiometricAuth()
            }
            8 -> {
                V.startBiometricAuth()
            }
            9 -> {
                V.showWelcomeContent()
            }
            10 -> {
                // Either a stored last user or a valid session is enough to show the fingerprint
                // login. Otherwise the full login form is shown.
                if (AppPreferences.contains(V, "KEY_LAST_LOGGED_USER_DATA")
                    || SessionManager.hasFingerprintLogin(V)
                ) {
                    V.showFingerprintLoginUi()
                } else {
                    V.showContentLogin()
                }
            }
            11 -> {
                if (V.binding.txtRegisterName.text.length > 0
                    && V.binding.txtRegisterEmail.text.length > 0
                ) {
                    val intent = Intent(V, RegisterView::class.java)
                    // The extra keys "name" and "email" are plain strings, and the receiving
                    // screen has to read the same keys.
                    intent.putExtra(
                        "name",
                        V.binding.txtRegisterName.text.toString()
                    )
                    intent.putExtra(
                        "email",
                        V.binding.txtRegisterEmail.text.toString()
                    )
                    V.startActivity(intent)
                    ActivityTransitions.slideIn(V)
                } else {
                    V.validateEditTexts(
                        arrayListOf(V.binding.txtRegisterName, V.binding.txtRegisterEmail)
                    )
                    V.showAlert(
                        null,
                        V.getString(R.string.errorCompulsoryFields),
                        V.getString(R.string.ok),
                        null,
                        0
                    )
                }
            }
            12 -> {
                V.startActivity(Intent(V, RecoverPasswordView::class.java))
                ActivityTransitions.slideIn(V)
            }
            13 -> {
                V.startActivity(Intent(V, RecoverPasswordView::class.java))
                ActivityTransitions.slideIn(V)
            }
            14 -> {
                // The stored keys, and the password kept for the fingerprint, are removed before
                // falling back to the plain login form, so the fingerprint login is not offered again.
                AppPreferences
                    .remove(V, "KEY_LAST_LOGGED_USER_DATA")
                AppPreferences
                    .remove(V, "KEY_FINGERPRINT_LAST_LOGGED_GOOGLE")
                AppPreferences.remove(V, "KEY_PASSWORD")
                V.showContentLogin()
            }
            15 -> {
                var signInIntent: Intent? = null
                // If there is no sign-in client or it gives no intent, nothing happens. Actions
                // 15, 16 and 18 all use request code 114.
                if (V.googleSignInClient != null) signInIntent = V.googleSignInClient?.signInIntent
                if (signInIntent != null) {
                    // 114 is the request code of the sign-in result
                    V.startActivityForResult(signInIntent, 114)
                }
            }
            16 -> {
                var signInIntent: Intent? = null
                if (V.googleSignInClient != null) signInIntent = V.googleSignInClient?.signInIntent
                if (signInIntent != null) {
                    V.startActivityForResult(signInIntent, 114)
                }
            }
            17 -> {
                val legalText = SpannableStringBuilder(V.getString(R.string.legalAcceptance1))
                legalText.append(" ")
                legalText.append(V.getString(R.string.legalAcceptance2))
                // The span starts at the current length minus the length of the text just
                // appended, so it covers exactly legalAcceptance2. For example, 10 chars plus " "
                // plus 5 chars gives a span from 11 to 16.
                legalText.setSpan(
                    LegalLinkSpan(V, 0),
                    legalText.length - V.getString(R.string.legalAcceptance2).length,
                    legalText.length, 0
                )
                legalText.append(" ")
                legalText.append(V.getString(R.string.legalAcceptance3))
                legalText.append(" ")
                legalText.append(V.getString(R.string.legalAcceptance4))
                // This is the same arithmetic for legalAcceptance4, which is the last text
                // appended.
                legalText.setSpan(
                    LegalLinkSpan(V, 1),
                    legalText.length - V.getString(R.string.legalAcceptance4).length,
                    legalText.length, 0
                )
                // The spans only react to taps when this movement method is set.
                V.binding.legalText.movementMethod = LinkMovementMethod.getInstance()
                V.binding.legalText.setText(legalText, TextView.BufferType.SPANNABLE)
                V.binding.legalLayout.visibility = View.VISIBLE
                // Accept maps to 18 and decline to 19. Action 19 falls through to the else branch.
                V.binding.acceptButton.setOnClickListener(LoginClickListener(V, 18))
                V.binding.declineButton.setOnClickListener(LoginClickListener(V, 19))
            }
            18 -> {
                // The layout is hidden only when the box is ticked. Otherwise it stays open behind
                // the error dialog.
                if (V.binding.privacyCheckBox.isChecked()) {
                    V.binding.legalLayout.visibility = View.GONE
                    var signInIntent: Intent? = null
                    if (V.googleSignInClient != null) signInIntent = V.googleSignInClient?.signInIntent
                    if (signInIntent != null) {
                        V.startActivityForResult(signInIntent, 114)
                    }
                } else V.showAlert(
                    "",
                    V.getString(R.string.errorPrivacy),
                    V.getString(R.string.ok),
                    null,
                    0
                )
            }
            else -> {
                // This covers action 19 and any other unlisted value.
                V.binding.legalLayout.visibility = View.GONE
            }
        }
    }
}
