// Hand-written view binding of the settings screen (layout activity_configuration).
package com.sylafen.mypo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ActivityConfigurationBinding {
    public final RelativeLayout root;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ActivityConfigurationBinding(RelativeLayout root) {
        this.root = root;
    }

    /**
     * Inflates the settings layout and looks up each listed id with RequiredViews.get; only the
     * root is kept on the binding.
     */
    public static ActivityConfigurationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's top view unattached, so the
        // caller must place it, for example with setContentView.
        View rootView = inflater.inflate(R.layout.activity_configuration, null, false);
        RequiredViews.get(rootView, R.id.btnConfigurationChangeEmail);
        RequiredViews.get(rootView, R.id.btnConfigurationChangePassword);
        RequiredViews.get(rootView, R.id.btnConfigurationChangeUsername);
        RequiredViews.get(rootView, R.id.btnConfigurationCurrentVersion);
        RequiredViews.get(rootView, R.id.btnConfigurationDeleteAccount);
        RequiredViews.get(rootView, R.id.btnConfigurationLegal);
        RequiredViews.get(rootView, R.id.btnConfigurationLogout);
        RequiredViews.get(rootView, R.id.btnConfigurationManageSubscription);
        RequiredViews.get(rootView, R.id.footer);
        RequiredViews.get(rootView, R.id.header);
        RequiredViews.get(rootView, R.id.viewListTop);
        // The cast requires the layout's top element to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        return new ActivityConfigurationBinding((RelativeLayout) rootView);
    }
}
