// Hand-written view binding of the profile screen (layout activity_user_profile).
package com.sylafen.mypo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ActivityUserProfileBinding {
    public final RelativeLayout root;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ActivityUserProfileBinding(RelativeLayout root) {
        this.root = root;
    }

    /**
     * Inflates the profile layout and looks up its buttons, header, footer, user image, label and
     * stat views.
     */
    public static ActivityUserProfileBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the top view detached; the caller adds
        // it to a window itself.
        View rootView = inflater.inflate(R.layout.activity_user_profile, null, false);
        // Each lookup's result is dropped and only root is kept, so the screen must find these
        // views again itself.
        RequiredViews.get(rootView, R.id.btnProfileDownloadedCourses);
        RequiredViews.get(rootView, R.id.btnProfileHelp);
        RequiredViews.get(rootView, R.id.btnProfileMyCourses);
        RequiredViews.get(rootView, R.id.btnProfilePlayLists);
        RequiredViews.get(rootView, R.id.btnProfileSettings);
        RequiredViews.get(rootView, R.id.footer);
        RequiredViews.get(rootView, R.id.header);
        RequiredViews.get(rootView, R.id.imgUser);
        RequiredViews.get(rootView, R.id.lblUser);
        RequiredViews.get(rootView, R.id.viewProfileCompletedCourses);
        RequiredViews.get(rootView, R.id.viewProfileMinutesOfWellness);
        RequiredViews.get(rootView, R.id.viewProfileSessions);
        // The cast requires a RelativeLayout top element, or it throws ClassCastException.
        return new ActivityUserProfileBinding((RelativeLayout) rootView);
    }
}
