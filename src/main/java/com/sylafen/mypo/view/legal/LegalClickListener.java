/*
 * Opens LegalView from the selector screen with one boolean extra that names the text to show,
 * then plays the slide-in transition.
 */
package com.sylafen.mypo.view.legal;

import android.content.Intent;
import android.view.View;

import app.transition.ActivityTransitions;

/** The legal selector's rows: 0 opens the privacy policy, 1 the terms of use, 2 medical advice. */
public final class LegalClickListener implements View.OnClickListener {
    public final LegalSelectorView selectorView;
    public final int which;

    public LegalClickListener(LegalSelectorView selectorView, int which) {
        this.selectorView = selectorView;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Any value of which other than 0 or 1, for example 5 or -1, falls through to
        // legalMedical.
        String extra = which == 0 ? "legalPrivacy" : which == 1 ? "legalTerms" : "legalMedical";
        selectorView.startActivity(new Intent(selectorView, LegalView.class).putExtra(extra, true));
        ActivityTransitions.slideIn(selectorView);
    }
}
