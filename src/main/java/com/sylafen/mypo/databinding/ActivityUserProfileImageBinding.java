// Hand-written view binding of the profile photo screen (layout activity_user_profile_image).
package com.sylafen.mypo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ActivityUserProfileImageBinding {
    public final RelativeLayout root;
    public final ImageView imgUserProfile;
    public final Button btnSelectImage;
    public final Button btnSave;

    /**
     * Private; inflate is the only way to build one, and it passes the views it found.
     */
    private ActivityUserProfileImageBinding(RelativeLayout root, ImageView imgUserProfile, Button btnSelectImage,
            Button btnSave) {
        this.root = root;
        this.imgUserProfile = imgUserProfile;
        this.btnSelectImage = btnSelectImage;
        this.btnSave = btnSave;
    }

    /**
     * Inflates the profile photo layout and keeps the image and both buttons as typed fields
     * beside root.
     */
    public static ActivityUserProfileImageBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_user_profile_image, null, false);
        // Only root and the three typed views are kept; header and viewListTop are looked up but
        // not stored.
        RequiredViews.get(rootView, R.id.header);
        // RequiredViews.get is typed by its assignment target, so a view of another type under
        // this id throws ClassCastException here.
        ImageView imgUserProfile = RequiredViews.get(rootView, R.id.imgUserProfile);
        Button btnSelectImage = RequiredViews.get(rootView, R.id.btnSelectImage);
        Button btnSave = RequiredViews.get(rootView, R.id.btnSave);
        RequiredViews.get(rootView, R.id.viewListTop);
        // The cast requires the layout's top element to be a RelativeLayout.
        return new ActivityUserProfileImageBinding((RelativeLayout) rootView, imgUserProfile, btnSelectImage, btnSave);
    }
}
