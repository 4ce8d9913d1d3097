/*
 * Drives the login screen: on creation it picks one of three panels (registration, credentials
 * login, or returning-user fingerprint login) from what the stored preferences and session say
 * about earlier logins. It then builds the Google sign-in client and the biometric prompt, and
 * starts the presenter last. Each button gets a LoginClickListener carrying a distinct integer
 * code, 0 to 17 across the class. A Google sign-in result returns through onActivityResult, which
 * hands the server auth code to LoginPresenter or shows the error dialog. The three show methods
 * each leave exactly one of contentRegister, contentLogin and contentLoginFingerprint visible.
 */
package com.sylafen.mypo.view.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.biometric.BiometricPrompt
import app.login.listeners.FingerprintCallback

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task

import com.sylafen.mypo.presenter.login.LoginPresenter
import app.course.layout.BaseActivity
import ui.binding.LoginViewBinding
import app.misc.CompatHelper
import app.util.ViewUtils
import app.login.listeners.LoginClickListener
import app.media.ImageUrlResolver
import storage.AppPreferences
import provider.ContextProvider
import app.session.SessionManager
import ui.ScreenDecor
import app.user.UserStorage

import java.util.concurrent.Executors

import com.sylafen.mypo.R

class LoginView : BaseActivity() {

    /**
     * Assigned in onCreate before super.onCreate, so any base-class work during that call already
     * finds it initialized; every show method reads it, and calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginViewBinding

    var isPasswordVisible = false
    var isFingerprintPasswordVisible = false

    /**
     * Built in onCreate from the options there and not read inside this class, so outside users
     * must wait until onCreate has run.
     */
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Nullable so that startBiometricAuth, which calls it with ?., does nothing rather than crash
     * if the prompt has not been created yet.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * One executor per activity instance, created with the object and shut down in onDestroy.
     */
    private val promptExecutor = Executors.newSingleThreadExecutor()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first for every request code; only code 114 is then read as a Google sign-in
        // result.
        super.onActivityResult(requestCode, resultCode, data)
        //Get and auth code to send to server
        if (requestCode == 114) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // getResult throws ApiException when sign-in failed, which skips the presenter
                // call and lands in the catch block.
                val user: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                // The token and the server auth code are credentials: they stay out of the log.
                logMessage(tag, "-> Google Login OK")

                (presenter as LoginPresenter).loginWithGoogle(user?.serverAuthCode.toString())

            } catch (e: ApiException) {
                // Only the numeric status code is logged; the error dialog it then opens also
                // hides any progress indicator.
                logMessage(tag, "-> Google Login KO signInResult:failed code = ${e.statusCode}")
                showLoginErrorDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tag and presenter are set before the layout and super.onCreate, so both exist before the
        // base class runs.
        tag = "LoginView"
        presenter = LoginPresenter(this)

        val root = layoutInflater.inflate(R.layout.activity_login, null, false)
        binding = LoginViewBinding.bind(root)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // The key's presence is the first-launch marker; the stored false is never read here. For
        // example, on a second launch with no stored last user and a last login that was not
        // Google, control reaches showContentLogin; a stored last user always leads to the
        // fingerprint panel.
        if (!AppPreferences.contains(this, "KEY_FIRST_APP_USE")) {
            AppPreferences.putBoolean(this, "KEY_FIRST_APP_USE", false)
            showWelcomeContent()
        } else {
            if (!AppPreferences.contains(this, "KEY_LAST_LOGGED_USER_DATA")) {
                // A Google session without stored last-user data still gets the fingerprint screen.
                val lastLoginWasGoogle: Boolean = SessionManager.lastLoginWasGoogle(this)
                if (!lastLoginWasGoogle) {
                    showContentLogin()
                } else {
                    showFingerprintLoginUi()
                }
            } else {
                showFingerprintLoginUi()
            }
        }

        //Fill Google_Client Id to Request Refresh Token
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
            .requestIdToken(getString(R.string.google_client_id))
            .requestServerAuthCode(getString(R.string.google_client_id), true)
            .requestProfile()
            .requestEmail()
            .build()
        // The true passed with the server auth code request asks Google to issue a code that can
        // be exchanged for a refresh token; onActivityResult forwards that code.
        googleSignInClient = GoogleSignIn.getClient(this, options)

        // The three Google buttons take codes 15 to 17, which no listener set in onSetupComplete
        // reuses.
        binding.btnGoogleLogin.setOnClickListener(
            LoginClickListener(this, 15)
        )

        binding.btnGoogleFingerprintLogin.setOnClickListener(
            LoginClickListener(this, 16)
        )

        binding.btnGoogle.setOnClickListener(
            LoginClickListener(this, 17)
        )

        // Prompt callbacks run on this single background executor, not the main thread, so any
        // view change they cause has to be posted back to the UI thread. It ends with the screen.
        biometricPrompt = BiometricPrompt(
            this, promptExecutor, FingerprintCallback(this, 1)
        )

        // Runs last, once the panel, the Google client and the biometric prompt all exist.
        presenter.start(this, 0, null)
    }

    /**
     * Both checks fail fast with IllegalArgumentException before the builder sees an empty title
     * or negative text. The result goes to the FingerprintCallback on promptExecutor, not to this
     * method.
     */
    fun startBiometricAuth() {
        val title = getString(R.string.fingerprintTitle)
        val subTitle = getString(R.string.fingerprintSubtitle)
        val description = getString(R.string.fingerprintDescription)
        val negativeButtonText = getString(R.string.fingerprintNegativeButton)

        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (TextUtils.isEmpty(negativeButtonText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setDescription(description)
            .setNegativeButtonText(negativeButtonText)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Fills the returning-user panel from the last stored user. For a user named X, the greeting
     * reads the hiAgainFingerprint string, a line break, then X. An empty email leaves the email
     * label at whatever visibility it already had.
     */
    fun showFingerprintLoginUi() {
        val user = UserStorage.loadLastLoggedUser(this)

        val imageUrl: String = ImageUrlResolver.resolveUrl(ContextProvider.get(), user.image)
        CompatHelper.loadFadingImage(binding.imgLoginFingerprint, imageUrl, null, false)

        binding.lblWelcomeFingerprint.text =
            getString(R.string.hiAgainFingerprint) + "\n" + user.name

        val email = user.email
        if (email.isNotEmpty()) {
            binding.lblFingerprintUserEmail.text = email
            binding.lblFingerprintUserEmail.visibility = View.VISIBLE
        }

        ViewUtils.hideKeyboard(binding.txtUser)
        binding.contentLoginFingerprint.visibility = View.VISIBLE
        binding.containerFingerprint.visibility = View.VISIBLE
        binding.contentRegister.visibility = View.GONE
        binding.contentLogin.visibility = View.GONE

        // For a Google session the password field, forgot-password link, enter button and
        // fingerprint container are hidden again, and the Google fingerprint button takes their
        // place.
        if (SessionManager.lastLoginWasGoogle(this)) {
            binding.containerFingerprintPassword.visibility = View.GONE
            binding.lblForgotPasswordFingerprint.visibility = View.GONE
            binding.btnEnterFingerprint.visibility = View.GONE
            binding.containerFingerprint.visibility = View.GONE
            binding.btnGoogleFingerprintLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Binds codes 0 to 14, each to exactly one view, so every on-screen control maps to a distinct
     * code.
     */
    override fun onSetupComplete() {
        binding.btnEnter.setOnClickListener(
            LoginClickListener(this, 0)
        )
        binding.btnEnterFingerprint.setOnClickListener(
            LoginClickListener(this, 6)
        )
        binding.imgFingerprint.setOnClickListener(
            LoginClickListener(this, 7)
        )
        binding.lblFingerprint.setOnClickListener(
            LoginClickListener(this, 8)
        )
        binding.btnRegisterFromLogin.setOnClickListener(
            LoginClickListener(this, 9)
        )
        binding.btnLoginFromRegister.setOnClickListener(
            LoginClickListener(this, 10)
        )
        binding.btnNext.setOnClickListener(
            LoginClickListener(this, 11)
        )
        binding.lblForgotPassword.setOnClickListener(
            LoginClickListener(this, 12)
        )
        binding.lblForgotPasswordFingerprint.setOnClickListener(
            LoginClickListener(this, 13)
        )
        binding.btnChangeAccount.setOnClickListener(
            LoginClickListener(this, 14)
        )
        binding.btnPasswordVisibilityLogin.setOnClickListener(
            LoginClickListener(this, 1)
        )
        binding.btnForgotPasswordVisibilityLogin.setOnClickListener(
            LoginClickListener(this, 2)
        )
        binding.btnRegisterHelp.setOnClickListener(
            LoginClickListener(this, 3)
        )
        binding.btnLoginHelp.setOnClickListener(
            LoginClickListener(this, 4)
        )
        binding.btnFingerprintHelp.setOnClickListener(
            LoginClickListener(this, 5)
        )
    }

    /**
     * Progress is hidden first so a spinner does not stay behind the dialog; the empty string is
     * passed as the second button text.
     */
    fun showLoginErrorDialog()
    {
        hideProgress()

        val title = getString(R.string.errorLoginTitle)
        val message = getString(R.string.errorLoginMessage)
        val positiveButton = getString(R.string.ok)

        showAlert(
            title, message, positiveButton,
            "", 113
        )
    }

    /**
     * Shows only the credentials panel and hides the keyboard first, so it is not left open over
     * the switched panel.
     */
    fun showContentLogin() {
        ViewUtils.hideKeyboard(binding.txtUser)
        binding.contentRegister.visibility = View.GONE
        binding.contentLoginFingerprint.visibility = View.GONE
        binding.containerFingerprint.visibility = View.GONE
        binding.contentLogin.visibility = View.VISIBLE
    }

    /**
     * Applies typefaces, attaches text watchers to the four required inputs, and marks required
     * hints.
     */
    override fun onSetupViews() {
        getProPurchaseData()
        hideMenu()

        ScreenDecor.colorStatusBar(this)

        BaseActivity.applyPrimaryTypeface(
            arrayListOf(
                binding.lblWelcome,
                binding.lblWelcomeFingerprint,
                binding.lblWelcomeSubtitle,
                binding.lblForgotPassword,
                binding.lblForgotPasswordFingerprint,
                binding.lblRegisterInMypo,
                binding.lblRegisterInMypoSubtitle,
                binding.lblFingerprintUserEmail
            )
        )

        BaseActivity.applySecondaryTypeface(
            arrayListOf(
                binding.lblLoginWith,
                binding.lblRegisterWith,
                binding.btnRegisterFromLogin,
                binding.btnLoginFromRegister,
                binding.btnRegisterHelp,
                binding.btnLoginHelp,
                binding.btnFingerprintHelp,
                binding.btnChangeAccount
            )
        )

        BaseActivity.applySecondaryTypeface(
            arrayListOf(
                binding.txtUser,
                binding.txtPassword,
                binding.txtPasswordFingerprint,
                binding.btnEnter,
                binding.btnEnterFingerprint,
                binding.txtRegisterName,
                binding.txtRegisterEmail,
                binding.btnNext,
                binding.lblFingerprint
            )
        )

        setupEditTextWatchers(
            arrayListOf(
                binding.txtUser,
                binding.txtPassword,
                binding.txtRegisterName,
                binding.txtRegisterEmail
            )
        )

        // Each run appends another asterisk to the current hint, so this relies on running once
        // per inflated layout.
        binding.txtUser.hint = binding.txtUser.hint.toString() + "*"
        binding.txtPassword.hint = binding.txtPassword.hint.toString() + "*"
        binding.txtRegisterName.hint = binding.txtRegisterName.hint.toString() + "*"
        binding.txtRegisterEmail.hint = binding.txtRegisterEmail.hint.toString() + "*"
        binding.txtPasswordFingerprint.hint = binding.txtPasswordFingerprint.hint.toString() + "*"
    }

    /**
     * Despite the welcome name, the panel it makes visible is contentRegister, with the other two
     * hidden.
     */
    fun showWelcomeContent() {
        ViewUtils.hideKeyboard(binding.txtUser)
        binding.contentLogin.visibility = View.GONE
        binding.contentLoginFingerprint.visibility = View.GONE
        binding.containerFingerprint.visibility = View.GONE
        binding.contentRegister.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown lets an already-running prompt task finish but accepts no new ones; it runs
        // after super.onDestroy.
        promptExecutor.shutdown()
    }
}
