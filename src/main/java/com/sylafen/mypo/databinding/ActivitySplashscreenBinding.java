// Hand-written view binding of the splash screen (layout activity_splashscreen).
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
    public final ImageView imgLogo;
    public final ProgressBar progressBar;

    private ActivitySplashscreenBinding(RelativeLayout root, ImageView imgLogo, ProgressBar progressBar) {
        this.root = root;
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
    }

    /**
     * Inflates the splash layout and keeps the logo and progress bar as typed fields beside root.
     */
    public static ActivitySplashscreenBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_splashscreen, null, false);
        // RequiredViews.get is typed by its assignment target, so a view of another type under
        // this id throws ClassCastException at this line.
        ImageView imgLogo = RequiredViews.get(rootView, R.id.imgLogo);
        ProgressBar progressBar = RequiredViews.get(rootView, R.id.progressBar);
        // root is cast to RelativeLayout; any other top element type throws here.
        return new ActivitySplashscreenBinding((RelativeLayout) rootView, imgLogo, progressBar);
    }
}
