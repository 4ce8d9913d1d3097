/*
 * Avatar screen activity whose onSetupComplete wires the image, the select button and the save
 * button to UserImageClickListener in modes 0, 1 and 2. A picked image returns through
 * onActivityResult with request code 103, is stored as the presenter's imageFile, loaded into
 * imgUserProfile, and makes the save button visible. Alert 106 closes the screen with a slide-out.
 */
package com.sylafen.mypo.view.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.transition.ActivityTransitions
import app.course.layout.BaseActivity
import com.sylafen.mypo.R
import com.sylafen.mypo.databinding.ActivityUserProfileImageBinding
import app.misc.CompatHelper
import ui.ScreenDecor
import userlisteners.UserImageClickListener
import app.user.presenter.UserImagePresenter
import java.io.File

/**
 * Avatar picker.
 *
 * Renders the current avatar in a circular image view. The picked image file
 * is handed to [UserImagePresenter] and shown; the save button appears once
 * an image has been picked.
 */
class UserImageView : BaseActivity() {
    /**
     * super.onAlertResult always runs first; only id 106 then closes the screen, with slideOut
     * called after finish.
     */
    override fun onAlertResult(id: Int) {
        super.onAlertResult(id)
        if (id == 106) {
            finish()
            ActivityTransitions.slideOut(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Other result codes and request codes leave the current image untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            val userImagePresenter = presenter as UserImagePresenter
            val extras = intent?.extras
            val strPath: String?
            strPath = if ((intent != null) && (extras != null)) {
                extras.getString("object")
            } else {
                null
            }
            if (strPath != null) {
                userImagePresenter.imageFile = File(strPath)
            }
            val imageFile = (presenter as UserImagePresenter).imageFile
            // The background is cleared to transparent before the image is loaded over it.
            binding.imgUserProfile.setBackgroundColor(Color.TRANSPARENT)
            CompatHelper.loadImageInstantly(binding.imgUserProfile, null, imageFile, false)
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUserProfileImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        tag = "UserImageView"
        presenter = UserImagePresenter(this)
        binding = ActivityUserProfileImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onSetupComplete() {
        binding.imgUserProfile.setOnClickListener(UserImageClickListener(this, 0))
        binding.btnSelectImage.setOnClickListener(UserImageClickListener(this, 1))
        binding.btnSave.setOnClickListener(UserImageClickListener(this, 2))
    }

    override fun onSetupViews() {
        ScreenDecor.colorStatusBar(this)
        findRootView()
        ScreenDecor.colorNavigationBar(this)
        setupListTopIcon(
            findViewById<View>(R.id.imgListTop) as ImageView,
            null
        )
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
