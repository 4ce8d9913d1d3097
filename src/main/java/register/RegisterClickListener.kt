/*
 * Handles taps on the registration screen, and each listener instance is bound to one action code.
 * ACTION_NEXT moves a step flow stored in registerView.currentStep: step 2 checks the two password
 * fields, step 3 shows the last screen, and step 4 checks the legal box and calls
 * RegisterPresenter.registerUser. The visibility actions switch one password field between masked
 * and plain text, and each field has its own flag on RegisterView. Every branch reads and writes
 * state on the shared RegisterView and its binding, so the order in which the user taps decides
 * which step branch runs.
 */
package register

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.sylafen.mypo.R
import com.sylafen.mypo.view.register.RegisterView
import app.course.layout.BaseActivity
import app.register.RegisterPresenter

/**
 * The action is fixed for the listener's lifetime, and the view passed to onClick is never read.
 */
class RegisterClickListener(
    private val registerView: RegisterView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            ACTION_NEXT -> {
                // Only steps 2, 3 and 4 are handled, so a tap on Next at any other step does
                // nothing.
                when (registerView.currentStep) {
                    2 -> {
                        val password = registerView.binding.txtRegisterPassword.text
                        val repeatPassword = registerView.binding.txtRegisterRepeatPassword.text

                        // Stays false unless both fields hold the same non-empty text, and it is
                        // the only thing that lets the flow leave step 2.
                        var isNextStep = false

                        // The run block lets a valid password pair leave early through return@run,
                        // and a mismatch too, after its own alert, so the validation and
                        // compulsory-fields alert below run only when a field is empty.
                        run {
                            // For "abc"/"abc", isNextStep becomes true and the block exits. For
                            // "abc"/"abd", the mismatch alert is shown and the step stays at 2.
                            // For "" and "abc", execution falls through to field validation and
                            // the compulsory-fields alert.
                            if (password.isNotEmpty() && repeatPassword.isNotEmpty()) {
                                if (registerView.binding.txtRegisterPassword.text.toString() ==
                                    registerView.binding.txtRegisterRepeatPassword.text.toString()
                                ) {
                                    isNextStep = true
                                    return@run
                                } else {
                                    registerView.showAlert(
                                        registerView.getString(R.string.errorPasswordMatchTitle),
                                        registerView.getString(R.string.errorPasswordMatchMessage),
                                        registerView.getString(R.string.ok),
                                        null,
                                        0
                                    )
                                    return@run
                                }
                            }

                            // Both fields are passed to validateEditTexts, and this code is
                            // reached only when at least one of them is empty.
                            val editTextList = ArrayList<EditText>()
                            editTextList.add(registerView.binding.txtRegisterPassword)
                            editTextList.add(registerView.binding.txtRegisterRepeatPassword)

                            registerView.validateEditTexts(editTextList)

                            registerView.showAlert(
                                null,
                                registerView.getString(R.string.errorCompulsoryFields),
                                registerView.getString(R.string.ok),
                                null,
                                0
                            )
                        }

                        // Go to step 3
                        if (isNextStep) {
                            // Raising the step to 3 makes the next Next tap run the step-3 branch.
                            registerView.currentStep++
                            registerView.showPhotoStep()
                        }
                    }
                    3 -> {
                        // The step is raised before the photo check, so a missing profile image
                        // only triggers an alert and does not stop the flow; the next tap runs
                        // step 4.
                        registerView.currentStep++
                        if (!registerView.hasProfileImage) {
                            registerView.showAlert(
                                registerView.getString(R.string.alertNoPhotoTitle),
                                registerView.getString(R.string.alertNoPhotoMessage),
                                registerView.getString(R.string.ok),
                                null,
                                0
                            )
                        }
                        // The Next button is relabelled because the next tap runs step 4, which
                        // submits the registration.
                        registerView.binding.btnNext.visibility = View.VISIBLE
                        registerView.binding.btnNext.text = registerView.getString(R.string.register)
                        registerView.binding.tvIntroductionStep.visibility = View.GONE
                        registerView.binding.vgPhotoContainer.visibility = View.VISIBLE
                        registerView.binding.tvPhotoInformation.visibility = View.GONE
                        registerView.binding.tvTitleFields.text =
                            registerView.getString(R.string.lastButNotLessImportant)
                        registerView.binding.tvSubtitleFields.text =
                            registerView.getString(R.string.registerStep4)
                    }
                    4 -> {
                        // If cbLegal is unchecked, an alert is shown and currentStep stays at 4,
                        // so the user can tick the box and tap again.
                        val isNextStep = if (registerView.binding.cbLegal.isChecked) {
                            true
                        } else {
                            registerView.showAlert(
                                "",
                                registerView.getString(R.string.errorPrivacy),
                                registerView.getString(R.string.ok),
                                null,
                                0
                            )
                            false
                        }

                        // We do the register
                        if (isNextStep) {
                            registerView.showOverlay()
                            // The overlay is shown before the request is made; the promotions
                            // choice is sent to registerUser as the string "1" or "0" together
                            // with the password text.
                            val acceptPromotions =
                                if (registerView.binding.cbUpdates.isChecked) "1" else "0"
                            (registerView.presenter as RegisterPresenter).registerUser(
                                registerView.binding.txtRegisterPassword.text.toString(),
                                acceptPromotions
                            )
                        }
                    }
                }
            }
            // The profile and cover actions both call openCamera, so nothing here tells the two
            // photo targets apart.
            ACTION_PROFILE_PHOTO -> registerView.openCamera()
            ACTION_COVER_PHOTO -> registerView.openCamera()
            ACTION_VISIBILITY -> {
                // The caret position is saved before the transformation change and restored with
                // setSelection at the end of the branch.
                val lastCursorPosition = registerView.binding.txtRegisterPassword.selectionStart

                // isPasswordVisible is flipped on each tap here; true means the password is shown as
                // plain text.
                if (registerView.isPasswordVisible) {
                    registerView.isPasswordVisible = false
                    registerView.binding.txtRegisterPassword.transformationMethod =
                        PasswordTransformationMethod()
                    registerView.binding.bPasswordVisibility.setImageResource(R.drawable.ico_password_invisible)
                } else {
                    registerView.isPasswordVisible = true
                    // Clearing the transformation method shows the password as plain text.
                    registerView.binding.txtRegisterPassword.transformationMethod = null
                    registerView.binding.bPasswordVisibility.setImageResource(R.drawable.ico_password_visible)
                }

                // The secondary typeface is applied again after every switch, wrapped in a
                // one-item list because applySecondaryTypeface takes a list.
                arrayListOf<TextView>(
                    registerView.binding.txtRegisterPassword
                ).let { BaseActivity.applySecondaryTypeface(it) }

                registerView.binding.txtRegisterPassword.setSelection(lastCursorPosition)
            }
            else -> {
                // Any action code other than 0 to 3, including ACTION_VISIBILITY2, ends up here
                // and toggles the repeat-password field in the same way, using its own flag
                // isRepeatPasswordVisible.
                val lastCursorPosition = registerView.binding.txtRegisterRepeatPassword.selectionStart

                if (registerView.isRepeatPasswordVisible) {
                    registerView.isRepeatPasswordVisible = false
                    registerView.binding.txtRegisterRepeatPassword.transformationMethod =
                        PasswordTransformationMethod()
                    registerView.binding.bRepeatPasswordVisibility.setImageResource(R.drawable.ico_password_invisible)
                } else {
                    registerView.isRepeatPasswordVisible = true
                    registerView.binding.txtRegisterRepeatPassword.transformationMethod = null
                    registerView.binding.bRepeatPasswordVisibility.setImageResource(R.drawable.ico_password_visible)
                }

                arrayListOf<TextView>(
                    registerView.binding.txtRegisterRepeatPassword
                ).let { BaseActivity.applySecondaryTypeface(it) }

                registerView.binding.txtRegisterRepeatPassword.setSelection(lastCursorPosition)
            }
        }
    }

    /**
     * ACTION_VISIBILITY2 has no branch of its own and is handled by the else branch of onClick.
     */
    companion object {
        const val ACTION_NEXT = 0
        const val ACTION_PROFILE_PHOTO = 1
        const val ACTION_COVER_PHOTO = 2
        const val ACTION_VISIBILITY = 3
        const val ACTION_VISIBILITY2 = 4
    }
}
