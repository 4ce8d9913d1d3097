// Hand-written view binding of the splash screen (layout activity_splashscreen), with the shrunk
// field names its callers use: c is the logo, d the spinner.
package com.sylafen.mypo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

public final class ActivitySplashscreenBinding {
    public final RelativeLayout root;
    public final ImageView c;
    public final ProgressBar d;

    private ActivitySplashscreenBinding(RelativeLayout root, ImageView c, ProgressBar d) {
        this.root = root;
        this.c = c;
        this.d = d;
    }

    public static ActivitySplashscreenBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_splashscreen, null, false);
        ImageView imgLogo = RequiredViews.get(rootView, R.id.imgLogo);
        ProgressBar progressBar = RequiredViews.get(rootView, R.id.progressBar);
        return new ActivitySplashscreenBinding((RelativeLayout) rootView, imgLogo, progressBar);
    }
}
