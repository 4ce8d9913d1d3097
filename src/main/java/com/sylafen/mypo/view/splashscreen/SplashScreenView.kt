package com.sylafen.mypo.view.splashscreen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import app.course.layout.BaseActivity
import app.session.ActivityApi
import com.sylafen.mypo.databinding.ActivitySplashscreenBinding
import di.AppComponent
import app.session.CallbackRouter
import app.splash.SplashNavigator
import app.splash.SplashCallback
import app.splash.SplashPresenter
import com.androidnetworking.common.GetRequestBuilder
import com.androidnetworking.common.ANRequest

/**
 * Splash screen bootstrap.
 *
 * Checks the stored session through [SplashPresenter] and requests the
 * onboarding list while the splash layout is shown.
 */
class SplashScreenView : BaseActivity() {
    override fun onAlertResult(code: Int) {
        // Opens the app's store page, falling back to the web store
        if (code == 117) {
            val appPackageName =
                applicationContext.packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$appPackageName".toUri()
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "http://play.google.com/store/apps/details?id=$appPackageName".toUri()
                    )
                )
            }
            finish()
        }
    }

    lateinit var binding: ActivitySplashscreenBinding

    /**
     * The tag, presenter and content view are assigned before super.onCreate, so they already
     * exist when that call runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "SplashScreenView"
        presenter = SplashPresenter(this)
        binding = ActivitySplashscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // This SplashNavigator (mode 1) is posted after 800 ms, whatever the session check below
        // returns.
        Handler(Looper.getMainLooper()).postDelayed(
            SplashNavigator(this, 1),
            800L
        )
        val splashPresenter = presenter as SplashPresenter
        // If requestClientToken throws, the splash falls back to navigateToRoot, which posts mode 0
        // after 1500 ms.
        try {
            AppComponent.getSessionManager().requestClientToken(SplashCallback(splashPresenter, 1))
        } catch (e: Exception) {
            splashPresenter.splashView.navigateToRoot()
        }
        requestOnboardings()
    }

    /** Requests the onboarding list with the stored token; sent again after a token refresh (5). */
    fun requestOnboardings() {
        val onboardingPresenter = presenter as SplashPresenter
        val sessionManager = AppComponent.getSessionManager()
        val context = onboardingPresenter.getContext()
        // Callback id 2 separates the onboarding result from the session result (id 1) on the same
        // presenter.
        val callback = SplashCallback(onboardingPresenter, 2)
        val apiClient = AppComponent.getActivityApi()
        val token = sessionManager.getAccessToken(context)
        val responseHandler = CallbackRouter(callback, sessionManager, 23)
        ActivityApi.buildApiUrl(true)
        val requestBuilder = GetRequestBuilder(ActivityApi.buildApiUrl(true) + "onboardings")
        requestBuilder.tag = "onboardings"
        requestBuilder.priority = 3
        requestBuilder.addAuthorizationHeader("Bearer " + token)
        ANRequest(requestBuilder).getAsString(responseHandler)
    }

    /**
     * Back closes the splash instead of going to any earlier screen.
     */
    override fun onBackPressed() {
        this.finish() // app closes
    }

    override fun navigateToRoot() {
        Handler(Looper.getMainLooper()).postDelayed(
            SplashNavigator(this, 0),
            1500L
        )
    }

    override fun onSetupViews() {
        findRootView()
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
