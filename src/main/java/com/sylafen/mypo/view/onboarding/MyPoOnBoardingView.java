/*
 * Runs the onboarding slides through its base class and picks colours for one of three looks. It
 * also decides where to go when the user continues or presses back. onCreate reads the intent
 * before the base class runs, and navigateNext, used by both back and the continue label, reads
 * the intent again to choose between simply closing and opening the home screen.
 */
package com.sylafen.mypo.view.onboarding;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.home.HomeView;

import androidx.core.content.ContextCompat;

import listener.ClickHandler;

import app.transition.ActivityTransitions;

import tutorial.BaseOnBoardingView;

public final class MyPoOnBoardingView extends BaseOnBoardingView {
    public static final int $stable = 0;
    public boolean isAlternateTheme;
    /**
     * onCreate replaces this default with the result of the intent check before the base onCreate
     * runs.
     */
    public boolean isFirstLaunch = true;
    public boolean isSkipped;

    @Override
    public final void onBackPressed() {
        // Back does the same as the continue label, so it always goes through the showSkip and
        // first-launch checks in navigateNext.
        navigateNext();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.isReady = true;
        // Only the onboarding that follows registration goes on to the home screen; the news and
        // course onboardings return to the screen that opened them.
        this.isFirstLaunch = getIntent().hasExtra("APP_ONBOARDING");
        super.onCreate(bundle);
        // A first launch gets the purple background. Otherwise isAlternateTheme chooses between
        // dark indigo and pale lavender, and only the lavender look also switches the continue
        // text to dark indigo.
        if (this.isFirstLaunch) {
            ((TextView) findViewById(R.id.lblContinue)).setTextColor(ContextCompat.getColor(this, R.color.tutorialTextColor));
            ((RelativeLayout) findViewById(R.id.bgView)).setBackgroundColor(ContextCompat.getColor(this, R.color.bluePurple));
        } else if (!this.isAlternateTheme) {
            ((TextView) findViewById(R.id.lblContinue)).setTextColor(ContextCompat.getColor(this, R.color.tutorialTextColor));
            ((RelativeLayout) findViewById(R.id.bgView)).setBackgroundColor(ContextCompat.getColor(this, R.color.darkIndigo));
        } else {
            ((TextView) findViewById(R.id.lblContinue)).setTextColor(ContextCompat.getColor(this, R.color.darkIndigo));
            ((RelativeLayout) findViewById(R.id.bgView)).setBackgroundColor(ContextCompat.getColor(this, R.color.paleLavender));
        }
        this.isNavigationEnabled = true;
        this.isBackEnabled = true;
        this.skipView.setVisibility(View.GONE);
        this.isAnimating = false;
        // progressView may be null and is only hidden when present, while skipView is hidden with
        // no check.
        View view = this.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.lblContinue)).setOnClickListener(new ClickHandler(this, 3));
    }

    public final void navigateNext() {
        Intent intent = getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            // A showSkip extra takes priority over isFirstLaunch. The screen just closes with the
            // slide-out, even after registration, and the home screen is not opened.
            if (extras != null && extras.containsKey("showSkip")) {
                finish();
                ActivityTransitions.slideOut(this);
                return;
            }
        }
        if (this.isFirstLaunch) {
            startActivity(new Intent(this, HomeView.class));
            finish();
            ActivityTransitions.slideIn(this);
        } else {
            finish();
            ActivityTransitions.slideOut(this);
        }
    }
}
