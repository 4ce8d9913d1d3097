/*
 * LegalView shows one legal text, either terms, privacy or medical advice, chosen by an intent
 * extra, read from the session settings JSON and rendered as HTML. onCreate inflates the layout
 * and builds the binding by hand, checking each required child view and throwing if one is absent.
 * onSetupViews decorates the screen and finishes by calling loadLegalText, which needs the binding
 * that onCreate set. Any failure while loading goes to retryOrClose, which asks LegalPresenter to
 * reload while retries remain and otherwise finishes the activity.
 */
package com.sylafen.mypo.view.legal

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import viewbinding.HeaderBinding
import viewbinding.ListTopBinding
import app.course.layout.BaseActivity
import app.session.SessionManager
import ui.binding.ChangePasswordOrLegalBinding
import app.util.UiHelper
import com.sylafen.mypo.R
import com.sylafen.mypo.presenter.legal.LegalPresenter
import viewbinding.FooterBinding
import util.JsonUtils
import org.json.JSONObject
import ui.ScreenDecor
import androidx.core.text.HtmlCompat

class LegalView : BaseActivity() {

    /**
     * Assigned only on the success path of onCreate, so reading it after a failed lookup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangePasswordOrLegalBinding

    /**
     * retryOrClose reloads through the presenter this many times before it closes the screen. With
     * 3, the fourth call finishes the activity.
     */
    var retriesLeft: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "LegalView"
        presenter = LegalPresenter(this)
        val rootView = layoutInflater.inflate(R.layout.activity_legal, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.content
        val content = UiHelper.findChildViewById(rootView, R.id.content) as LinearLayout?
        if (content != null) {
            // Up to lblTitle, missingId is moved to the next id before each lookup, so a null
            // result leaves it naming that view; for example, a missing footer stops the chain
            // with R.id.footer.
            missingId = R.id.footer
            val footerView = UiHelper.findChildViewById<View>(rootView, R.id.footer)
            if (footerView != null) {
                val footer = FooterBinding.bind(footerView)
                missingId = R.id.header
                val headerView = UiHelper.findChildViewById<View>(rootView, R.id.header)
                if (headerView != null) {
                    HeaderBinding.bind(headerView)
                    missingId = R.id.lblLegalText
                    val lblLegalText = UiHelper.findChildViewById(rootView, R.id.lblLegalText) as TextView?
                    if (lblLegalText != null) {
                        missingId = R.id.lblTitle
                        val lblTitle = UiHelper.findChildViewById(rootView, R.id.lblTitle) as TextView?
                        if (lblTitle != null) {
                            // Throws ClassCastException if the layout root is not a
                            // RelativeLayout.
                            val root = rootView as RelativeLayout
                            val scrollView = UiHelper.findChildViewById(rootView, R.id.scrollView) as ScrollView?
                            if (scrollView != null) {
                                val viewListTop = UiHelper.findChildViewById<View>(rootView, R.id.viewListTop)
                                if (viewListTop != null) {
                                    val listTop = ListTopBinding.bind(viewListTop)
                                    val viewOffset = UiHelper.findChildViewById<View>(rootView, R.id.viewOffset)
                                    if (viewOffset != null) {
                                        binding = ChangePasswordOrLegalBinding(
                                            content,
                                            footer,
                                            lblLegalText,
                                            lblTitle,
                                            root,
                                            scrollView,
                                            listTop,
                                            viewOffset
                                        )
                                        // The content view is set before super.onCreate, the same
                                        // order FaqsView and PlayListsView use.
                                        setContentView(root)
                                        super.onCreate(savedInstanceState)
                                        // Returning here skips the throw at the end, which only
                                        // the failed lookups reach.
                                        return
                                    }
                                    // Reached only when viewOffset was null, because the success
                                    // path returns above.
                                    missingId = R.id.viewOffset
                                } else {
                                    missingId = R.id.viewListTop
                                }
                            } else {
                                missingId = R.id.scrollView
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun retryOrClose() {
        if (retriesLeft > 0) {
            // The count drops before reload is called, so any later call sees the smaller value.
            retriesLeft--
            (presenter as LegalPresenter).reload(false)
        } else finish()
    }

    /**
     * The first extra found wins, checked in the order terms, privacy, medical. Each pair holds
     * the title string resource and the key inside the settings "item" object. With no extras or
     * no matching key, it returns and changes nothing.
     */
    fun loadLegalText() {
        val extras = intent?.extras ?: return
        val keys = when {
            extras.containsKey("legalTerms") -> R.string.legalTerms to "legal"
            extras.containsKey("legalPrivacy") -> R.string.privacy to "privacity"
            extras.containsKey("legalMedical") -> R.string.medicalAdvice to "medic"
            else -> return
        }
        // Any failure while parsing or reading the settings JSON falls back to retryOrClose. That
        // retries through the presenter until retriesLeft reaches 0, and then the screen
        // closes.
        try {
            binding.titleLabel.text = getString(keys.first)
            val legalTextView = binding.textLabel
            val settingsJson = SessionManager.getSettings(this)
            // Invalid settings JSON or a missing "item" object throws, and the catch below handles
            // it.
            val legalText = JsonUtils.getString(JsonUtils.getObject(JSONObject(settingsJson), "item"), keys.second)
            // Legacy mode separates block-level HTML elements with blank lines.
            legalTextView.text = HtmlCompat.fromHtml(legalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } catch (e: Exception) {
            retryOrClose()
        }
    }

    override fun onSetupViews() {
        ScreenDecor.colorStatusBar(this)
        findRootView()
        ScreenDecor.colorNavigationBar(this)
        val viewListTop = findViewById<View>(R.id.viewListTop)
        val title = getString(R.string.legal)
        BaseActivity.setupListTop(viewListTop, R.drawable.ico_privacy_top_list, title)
        setupFooter(4)
        // Runs last, after the list top and footer are set up.
        loadLegalText()
    }
}
