package com.sylafen.mypo.view.register

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.course.layout.BaseActivity
import com.sylafen.mypo.R
import ui.binding.RegisterBinding
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import ui.ScreenDecor
import app.misc.CompatHelper
import app.register.RegisterPresenter
import register.LegalLinkSpan
import register.RegisterClickListener
import app.transition.ActivityTransitions
import app.util.UiHelper

/**
 * Drives a registration screen whose visible panel follows currentStep: 2 shows the form, 3 shows
 * the photo panel, and back navigation walks down from 4 to 3 to 2 before it closes the screen.
 * The presenter is always cast to RegisterPresenter here and holds the username, email and chosen
 * image file.
 */
class RegisterView : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG3 = 0
    }

    /**
     * Starts at 2, the lowest step onBackPressed knows. A value outside 2..4 makes back presses do
     * nothing.
     */
    var currentStep: Int = 2

    /**
     * Assigned only in onCreate, and only once every required child view is found, so any earlier
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RegisterBinding

    var isRepeatPasswordVisible: Boolean = false

    var isPasswordVisible: Boolean = false

    /**
     * Becomes true after a successful request 103, and nothing in this class resets it to false.
     */
    var hasProfileImage = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled or failed result changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // For request 103, the chosen file's path arrives as the "object" string extra.
        if (requestCode == 103) {
            val registerPresenter = presenter as RegisterPresenter
            val string = intent?.extras?.getString("object")
            if (string != null) {
                registerPresenter.imageFile = File(string)
            }
            // The file is read back from the presenter, so a result without the extra still loads
            // whatever imageFile was set earlier, which may be null.
            val imageFile = (presenter as RegisterPresenter).imageFile
            // Clears the placeholder background color so the loaded picture is not drawn over a
            // solid fill.
            binding.imgRegisterUserProfile.setBackgroundColor(Color.TRANSPARENT)
            CompatHelper.loadImageInstantly(binding.imgRegisterUserProfile, null, imageFile, false)
            // Next becomes visible once a photo has been picked.
            binding.btnNextStep.visibility = View.VISIBLE
            hasProfileImage = true
        }
    }

    override fun onBackPressed() {
        // Each branch decrements currentStep before it redraws, so the field always names the
        // panel now shown.
        when (currentStep) {
            // Going back from 4 to 3 reuses showPhotoStep, so both entries to step 3 draw the same
            // layout.
            4 -> {
                currentStep--
                showPhotoStep()
            }

            // Going back from 3 to 2 restores the form layout, hides the photo and legal panels,
            // and resets the step label and the heading.
            3 -> {
                currentStep--
                binding.btnNextStep.visibility = View.VISIBLE
                binding.btnNextStep.text = getString(R.string.next)
                binding.registerPhotoView.visibility = View.GONE
                binding.registerLegalView.visibility = View.GONE
                binding.registerFormView.visibility = View.VISIBLE
                binding.lblRegisterWeNeedMoreInfo.text = getString(R.string.weNeedMoreInfo)
                binding.lblRegisterStep.text = getString(R.string.registerStep2)
            }

            2 -> {
                // Step 2 is the first step, so back leaves the screen and plays the slide-out
                // transition.
                finish()
                ActivityTransitions.slideOut(this)
            }
        }

    }

    /**
     * The tag and presenter are set, and binding and the content view are in place, before
     * super.onCreate runs, which happens last.
     */
    override fun onCreate(bundle: Bundle?) {
        tag = "RegisterView"
        presenter = RegisterPresenter(this)
        // Inflated without a parent, so the root keeps only its own layout params until
        // setContentView attaches it.
        val view = layoutInflater.inflate(R.layout.activity_register, null, false)
        // Binds every required child view; on the first missing one, falls through to the exception below
        var id = R.id.btnNewsletter
        run {
            // btnNewsletter, content, paddingTop and registerUserHeader are only checked for
            // presence, and they are not stored in the binding.
            UiHelper.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.btnNextStep
            val btnNextStep = UiHelper.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.btnPasswordVisibilityRegister
            val btnPasswordVisibilityRegister = UiHelper.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.btnPasswordVisibilityRegisterRepeat
            val btnPasswordVisibilityRegisterRepeat = UiHelper.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.btnSelectImage
            val btnSelectImage = UiHelper.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.cbNewsletter
            val cbNewsletter = UiHelper.findChildViewById(view, id) as AppCompatCheckBox? ?: return@run
            id = R.id.cbRegisterLegalAcceptance
            val cbRegisterLegalAcceptance = UiHelper.findChildViewById(view, id) as AppCompatCheckBox? ?: return@run
            id = R.id.content
            UiHelper.findChildViewById(view, id) as ScrollView? ?: return@run
            id = R.id.imgRegisterUserProfile
            val imgRegisterUserProfile = UiHelper.findChildViewById(view, id) as CircleImageView? ?: return@run
            id = R.id.lblLegalAcceptance
            val lblLegalAcceptance = UiHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.lblRegisterHello
            val lblRegisterHello = UiHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.lblRegisterLegal
            val lblRegisterLegal = UiHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.lblRegisterLegalTitle
            val lblRegisterLegalTitle = UiHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.lblRegisterStep
            val lblRegisterStep = UiHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.lblRegisterWeNeedMoreInfo
            val lblRegisterWeNeedMoreInfo = UiHelper.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.paddingTop
            UiHelper.findChildViewById(view, id) as View? ?: return@run
            id = R.id.registerFormView
            val registerFormView = UiHelper.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.registerLegalView
            val registerLegalView = UiHelper.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.registerPhotoView
            val registerPhotoView = UiHelper.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.registerUserHeader
            UiHelper.findChildViewById(view, id) as LinearLayout? ?: return@run
            // An unchecked cast, so a root that is not a RelativeLayout throws ClassCastException
            // instead of taking the missing-view path.
            val root = view as RelativeLayout
            id = R.id.txtRegisterPassword
            val txtRegisterPassword = UiHelper.findChildViewById(view, id) as EditText? ?: return@run
            id = R.id.txtRegisterRepeatPassword
            val txtRegisterRepeatPassword = UiHelper.findChildViewById(view, id) as EditText? ?: return@run
            binding = RegisterBinding(
                btnNextStep,
                btnPasswordVisibilityRegister,
                btnPasswordVisibilityRegisterRepeat,
                btnSelectImage,
                cbNewsletter,
                cbRegisterLegalAcceptance,
                imgRegisterUserProfile,
                lblLegalAcceptance,
                lblRegisterHello,
                lblRegisterLegal,
                lblRegisterLegalTitle,
                lblRegisterStep,
                lblRegisterWeNeedMoreInfo,
                registerFormView,
                registerLegalView,
                registerPhotoView,
                root,
                txtRegisterPassword,
                txtRegisterRepeatPassword
            )
            setContentView(root)
            val registerPresenter = presenter as RegisterPresenter
            // A key missing from the extras leaves that presenter field null. With no extras at
            // all, both fields stay unchanged.
            val extras = registerPresenter.registerView.intent.extras
            if (extras != null) {
                registerPresenter.username = extras.getString("name")
                registerPresenter.email = extras.getString("email")
            }
            super.onCreate(bundle)
            // Returning here skips the throw below, which runs only when the lambda ends early
            // through return@run.
            return
        }
        // Yields the full resource name, for example "com.sylafen.mypo:id/btnNextStep".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Pairs with onKeyboardShown and shows Next again whatever step is active.
     */
    override fun onKeyboardHidden() {
        binding.btnNextStep.visibility = View.VISIBLE
    }

    /**
     * Next hides while the keyboard is up; onKeyboardHidden shows it again.
     */
    override fun onKeyboardShown() {
        binding.btnNextStep.visibility = View.GONE
    }

    /**
     * Each clickable view gets its own listener carrying a distinct action constant. The profile
     * image and the select-image button therefore lead to different actions.
     */
    override fun onSetupComplete() {
        binding.btnNextStep.setOnClickListener(RegisterClickListener(this, RegisterClickListener.ACTION_NEXT))
        binding.imgRegisterUserProfile.setOnClickListener(RegisterClickListener(this, RegisterClickListener.ACTION_PROFILE_PHOTO))
        binding.btnSelectImage.setOnClickListener(RegisterClickListener(this, RegisterClickListener.ACTION_COVER_PHOTO))
        binding.btnPasswordVisibilityRegister.setOnClickListener(RegisterClickListener(this, RegisterClickListener.ACTION_VISIBILITY))
        binding.btnPasswordVisibilityRegisterRepeat.setOnClickListener(RegisterClickListener(this, RegisterClickListener.ACTION_VISIBILITY2))
    }

    override fun onSetupViews() {
        installKeyboardListener()
        ScreenDecor.colorStatusBar(this)
        findRootView()
        // Light, primary and secondary typefaces are applied to fixed groups of labels,
        // checkboxes, fields and buttons.
        applyLightTypeface(
            arrayListOf(
                binding.lblRegisterHello,
                binding.lblRegisterWeNeedMoreInfo,
                binding.lblRegisterLegal,
                binding.cbRegisterLegalAcceptance,
                binding.lblLegalAcceptance,
                binding.cbNewsletter
            )
        )
        applyPrimaryTypeface(
            arrayListOf(
                binding.lblRegisterStep,
                binding.btnSelectImage
            )
        )
        applySecondaryTypeface(
            arrayListOf(
                binding.txtRegisterPassword,
                binding.txtRegisterRepeatPassword,
                binding.btnNextStep,
                binding.lblRegisterLegalTitle
            )
        )
        setupEditTextWatchers(
            arrayListOf(
                binding.txtRegisterPassword,
                binding.txtRegisterRepeatPassword
            )
        )
        // Appends one asterisk to each password hint, so running this setup twice would give "**".
        binding.txtRegisterPassword.hint = "${binding.txtRegisterPassword.hint}*"
        binding.txtRegisterRepeatPassword.hint = "${binding.txtRegisterRepeatPassword.hint}*"
        // A null username still leaves "hello " with its trailing space.
        binding.lblRegisterHello.text = getString(R.string.hello) + " " +
            ((presenter as RegisterPresenter).username ?: "")
        // Builds one paragraph from four string parts separated by spaces. Only the second and
        // fourth parts become LegalLinkSpan links, with indexes 0 and 1.
        val builder = SpannableStringBuilder(getString(R.string.legalAcceptance1))
        builder.append(" ")
        builder.append(getString(R.string.legalAcceptance2))
        // Each span starts at the builder length minus the part's length, measured just after that
        // part is appended. For example, a 10-character first part plus a space and a 5-character
        // second part gives length 16 and a span over 11 to 16.
        builder.setSpan(
            LegalLinkSpan(this, 0),
            builder.length - getString(R.string.legalAcceptance2).length,
            builder.length,
            0
        )
        // Text is appended only after the span is set, because the start offset depends on the
        // link text sitting at the end of the builder.
        builder.append(" ")
        builder.append(getString(R.string.legalAcceptance3))
        builder.append(" ")
        builder.append(getString(R.string.legalAcceptance4))
        // The same end-of-builder offset rule as the first link, applied to legalAcceptance4.
        builder.setSpan(
            LegalLinkSpan(this, 1),
            builder.length - getString(R.string.legalAcceptance4).length,
            builder.length,
            0
        )
        // Without LinkMovementMethod, clickable spans in this TextView would not receive taps.
        binding.lblLegalAcceptance.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer keeps the spans attached to the displayed text.
        binding.lblLegalAcceptance.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Draws the step-3 photo layout but leaves currentStep unchanged, so each caller must set the
     * step before or after calling it.
     */
    fun showPhotoStep() {
        binding.btnNextStep.visibility = View.VISIBLE
        binding.btnNextStep.text = getString(R.string.next)
        binding.registerPhotoView.visibility = View.VISIBLE
        binding.registerLegalView.visibility = View.GONE
        binding.registerFormView.visibility = View.GONE
        binding.lblRegisterWeNeedMoreInfo.text = getString(R.string.wantToUploadProfilePhoto)
        binding.lblRegisterStep.text = getString(R.string.registerStep3)
    }
}
