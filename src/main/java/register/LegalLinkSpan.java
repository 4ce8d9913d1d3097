package register;

import android.text.style.ClickableSpan;
import android.view.View;

import app.course.layout.BaseActivity;

/**
 * The tappable part of the legal acceptance text: 0 opens the terms of use, 1 the privacy policy.
 */
public final class LegalLinkSpan extends ClickableSpan {
    public final BaseActivity activity;
    public final int which;

    public LegalLinkSpan(BaseActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View widget) {
        if (which == 0) {
            activity.openLegalTerms(false);
        } else {
            activity.openLegalPrivacy(false);
        }
    }
}
