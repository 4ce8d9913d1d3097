/*
 * Settings screen activity that styles the status and navigation bars, footer, header and seven
 * action buttons in onSetupViews, then wires those buttons in onSetupComplete to
 * UserConfigClickListener with indices 0 to 6. Alert results come back through onAlertResult: ids
 * 126 and 128 hide the dialog and post a UserConfigRunnable after 500 ms, while 127 checks a typed
 * confirmation word before asking UserConfigurationPresenter to cancel the account. Logout, and
 * the back button when returnToSplash is set, both leave for SplashScreenView.
 */
package com.sylafen.mypo.view.user

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.device.AppVersion
import app.transition.ActivityTransitions
import app.course.layout.BaseActivity
import com.sylafen.mypo.R
import com.sylafen.mypo.databinding.ActivityConfigurationBinding
import com.sylafen.mypo.view.splashscreen.SplashScreenView
import ui.ScreenDecor
import app.util.ViewUtils
import app.ui.user.UserConfigClickListener
import app.ui.user.UserConfigRunnable
import app.user.presenter.UserConfigurationPresenter

/**
 * Settings hub.
 *
 * Hosts buttons for change-password, change-email, change-username,
 * manage subscription, legal, logout, delete-account and a row that
 * shows the current version.
 */
class UserConfigurationView : BaseActivity() {

    @JvmField
    var returnToSplash: Boolean = false


    override fun onAlertResult(id: Int) {
        // Ids other than 126, 127 and 128 match no branch and do nothing, and super.onAlertResult
        // is not called.
        when (id) {
            126 -> {
                hideAlertDialog()
                val delay: Long = 500
                // Hiding first and then waiting 500 ms on the main looper lets the dialog close
                // before UserConfigRunnable runs in mode 0.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(UserConfigRunnable(this, 0), delay)
            }

            127 -> {
                // findViewById gives null when txtAlert is not in the current view tree; the let
                // block is then skipped and the dialog stays as it is.
                val editText = findViewById<EditText>(R.id.txtAlert)
                editText?.let { edittext ->
                    // The user has to type the confirmation word to delete the account
                    val sentence = edittext.text.toString().replace(" ", "")
                    // Only spaces are removed, and the test is a case-insensitive substring match,
                    // so "Eli minar" or longer text containing the word passes, while a tab or
                    // line break inside the word fails.
                    if (sentence.contains("eliminar", true)) {
                        hideAlertDialog()
                        showOverlay()
                        // Sent once the alert is hidden, as 126 and 128 wait, so the pending hide
                        // cannot take the success alert away.
                        Handler(Looper.getMainLooper()).postDelayed({
                            (presenter as UserConfigurationPresenter).cancelAccount()
                        }, 500)
                    } else {
                        // On a mismatch the dialog stays open: text and hint turn rosyPink and a
                        // long toast explains the error, so the user can correct the entry and
                        // confirm again.
                        edittext.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.rosyPink
                            )
                        )
                        edittext.setHintTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.rosyPink
                            )
                        )
                        Toast.makeText(
                            this,
                            getString(R.string.deleteAccountWriteHereError),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            }

            128 -> {
                // Same hide-then-wait sequence as 126, but the runnable is posted in mode 1.
                hideAlertDialog()
                val delay: Long = 500
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(UserConfigRunnable(this, 1), delay)
            }
        }
    }

    /**
     * super.logout runs first; finishAffinity then finishes this activity and those below it in
     * the task that share its affinity, before a fresh SplashScreenView is started.
     */
    override fun logout() {
        super.logout()

        // Return to initial screen
        finishAffinity()

        // Navigate to SplashScreenView
        startActivity(
            Intent(
                this,
                SplashScreenView::class.java
            )
        )
        ActivityTransitions.slideIn(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (returnToSplash) {
            val intent =
                Intent(this,
                    SplashScreenView::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task before the splash
            // starts, leaving it as the only one; super.onBackPressed is not called on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            ActivityTransitions.slideIn(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * tag, presenter and the content view are set before super.onCreate, so they are already in
     * place when BaseActivity's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "UserConfigurationView"
        presenter = UserConfigurationPresenter(this)
        val binding = ActivityConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }


    override fun onSetupComplete() {
        // Each button gets its own listener with a distinct index; the indices do not follow the
        // order the buttons are styled in, for example change-email is 4 and manage-subscription
        // is 1.
        findViewById<View>(R.id.btnConfigurationChangePassword).setOnClickListener(
            UserConfigClickListener(
                this,
                0
            )
        )
        findViewById<View>(R.id.btnConfigurationManageSubscription).setOnClickListener(
            UserConfigClickListener(
                this,
                1
            )
        )
        findViewById<View>(R.id.btnConfigurationLegal).setOnClickListener(
            UserConfigClickListener(
                this,
                2
            )
        )
        findViewById<View>(R.id.btnConfigurationLogout).setOnClickListener(
            UserConfigClickListener(
                this,
                3
            )
        )
        findViewById<View>(R.id.btnConfigurationChangeEmail).setOnClickListener(
            UserConfigClickListener(
                this,
                4
            )
        )
        findViewById<View>(R.id.btnConfigurationChangeUsername).setOnClickListener(
            UserConfigClickListener(
                this,
                5
            )
        )
        findViewById<View>(R.id.btnConfigurationDeleteAccount).setOnClickListener(
            UserConfigClickListener(
                this,
                6
            )
        )
    }

    /**
     * findRootView runs between the status-bar and navigation-bar colouring. Footer index 4 marks
     * this screen in the footer.
     */
    override fun onSetupViews() {
        ScreenDecor.colorStatusBar(this)
        findRootView()
        ScreenDecor.colorNavigationBar(this)
        setupFooter(4)

        BaseActivity.setupListTop(
            findViewById<View>(R.id.viewListTop),
            R.drawable.ico_configuration_top_list,
            getString(R.string.configuration)
        )
        // All seven buttons receive the same style arguments (true, 8); only the view and its
        // label differ.
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationChangePassword),
            getString(R.string.changePassword),
            true,
            8
        )
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationChangeEmail),
            getString(R.string.changeEmailButton),
            true,
            8
        )
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationChangeUsername),
            getString(R.string.changeUsernameButton),
            true,
            8
        )
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationManageSubscription),
            getString(R.string.manageSubscription),
            true,
            8
        )
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationLegal),
            getString(R.string.legal),
            true,
            8
        )
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationLogout),
            getString(R.string.logout),
            true,
            8
        )
        ViewUtils.applyButtonStyle(
            this,
            findViewById<View>(R.id.btnConfigurationDeleteAccount),
            getString(R.string.deleteAccount),
            true,
            8
        )
        // Stays null if getPackageInfo throws, for example when the package name is not found; the
        // exception is only logged and the fallback label is used.
        var packageInfo: PackageInfo? = null
        try {
            // API 33 and later take the PackageInfoFlags overload; older releases use the
            // int-flags overload, deprecated from 33 on, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                packageInfo = packageManager.getPackageInfo(packageName, 0)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For example, a versionName of "2.3" gives "Mypo v2.3 Build " followed by the installed
        // version code.
        if (packageInfo != null) {
            // A null versionName is written as the text null by Kotlin string concatenation,
            // giving "Mypo vnull Build " plus the code.
            setupButton(
                findViewById<View>(R.id.btnConfigurationCurrentVersion),
                "Mypo v" + packageInfo.versionName + " Build " + AppVersion.versionCode(
                    this
                ),
                true,
                true
            )
        } else {
            // Without PackageInfo the row reads "Mypo v0 Build " followed by
            // AppVersion.versionCode, which is still queried.
            setupButton(
                findViewById<View>(R.id.btnConfigurationCurrentVersion),
                "Mypo v0 Build " + AppVersion.versionCode(this),
                true,
                true
            )
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
