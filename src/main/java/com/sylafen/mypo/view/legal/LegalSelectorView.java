/*
 * Shows a legal menu screen with three buttons for privacy, terms and a medical warning, inside a
 * layout that also has a header, a footer and a list top. onCreate inflates the layout and checks
 * that each required child view is there. Only then does it attach the layout and hand over to the
 * base activity. setupViews styles the list top and the three buttons, and setupListeners gives
 * each button a click listener told apart by an index. Both setup methods look views up by id with
 * findViewById, so they depend on the layout that onCreate attached.
 */
package com.sylafen.mypo.view.legal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import viewbinding.HeaderBinding;
import viewbinding.ListTopBinding;

import app.course.layout.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import viewbinding.FooterBinding;

import app.util.ViewUtils;

public final class LegalSelectorView extends BaseActivity {
    public static final int $stable = 0;

    @Override
    public final void setupListeners() {
        // Indexes 0, 1 and 2 tell the shared LegalClickListener type which of the three buttons
        // was pressed. The findViewById results are used with no null check, so all three ids must
        // be in the attached layout or this throws.
        View findViewById = findViewById(R.id.btnLegalPrivacy);
        findViewById.setOnClickListener(new LegalClickListener(this, 0));
        View findViewById2 = findViewById(R.id.btnLegalTerms);
        findViewById2.setOnClickListener(new LegalClickListener(this, 1));
        View findViewById3 = findViewById(R.id.btnLegalMedicalWarning);
        findViewById3.setOnClickListener(new LegalClickListener(this, 2));
    }

    @Override
    public final void setupViews() {
        findRootView();
        ViewUtils.hideKeyboard(this);
        setupFooter(4);
        // The list top gets the legal icon and the legal string as its title. The string comes
        // from resources, so it follows the device language like the three button labels below.
        View findViewById = findViewById(R.id.viewListTop);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.viewListTop)");
        String string = getString(R.string.legal);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.legal)");
        BaseActivity.setupListTop(findViewById, R.drawable.ico_legal_top_list, string);
        View findViewById2 = findViewById(R.id.btnLegalPrivacy);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btnLegalPrivacy)");
        String string2 = getString(R.string.privacy);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.privacy)");
        // The privacy and terms buttons get the same flag and number (true, 8). The medical
        // warning button below gets false and 12, so it is styled differently from the other two.
        ViewUtils.applyButtonStyle(this, findViewById2, string2, true, 8);
        View findViewById3 = findViewById(R.id.btnLegalTerms);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.btnLegalTerms)");
        String string3 = getString(R.string.legalTerms);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.legalTerms)");
        ViewUtils.applyButtonStyle(this, findViewById3, string3, true, 8);
        View findViewById4 = findViewById(R.id.btnLegalMedicalWarning);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.btnLegalMedicalWarning)");
        String string4 = getString(R.string.medicalAdvice);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.medicalAdvice)");
        ViewUtils.applyButtonStyle(this, findViewById4, string4, false, 12);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.tag = "LegalSelectorView";
        // The layout is inflated with no parent, so it is not on screen yet. Each required child
        // is then looked up in a fixed order, and i is kept equal to the id being checked so the
        // error at the end can name it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_legal_selector, (ViewGroup) null, false);
        int i = R.id.btnLegalMedicalWarning;
        View medicalWarningButton = UiHelper.findChildViewById(inflate, R.id.btnLegalMedicalWarning);
        if (medicalWarningButton != null) {
            // Each bind call runs on a view that has just been found non-null. The screen's other
            // methods look the buttons up again by id instead of keeping these bindings.
            ListTopBinding.bindMenuButton(medicalWarningButton);
            int privacyId = R.id.btnLegalPrivacy;
            View privacyButton = UiHelper.findChildViewById(inflate, R.id.btnLegalPrivacy);
            if (privacyButton != null) {
                ListTopBinding.bindMenuButton(privacyButton);
                int termsId = R.id.btnLegalTerms;
                View termsButton = UiHelper.findChildViewById(inflate, R.id.btnLegalTerms);
                if (termsButton != null) {
                    ListTopBinding.bindMenuButton(termsButton);
                    int contentId = R.id.content;
                    LinearLayout linearLayout = (LinearLayout) UiHelper.findChildViewById(inflate, R.id.content);
                    if (linearLayout != null) {
                        int footerId = R.id.footer;
                        View footerView = UiHelper.findChildViewById(inflate, R.id.footer);
                        if (footerView != null) {
                            FooterBinding.bind(footerView);
                            int headerId = R.id.header;
                            View headerView = UiHelper.findChildViewById(inflate, R.id.header);
                            if (headerView != null) {
                                HeaderBinding.bind(headerView);
                                // The cast holds only while the layout's root is a RelativeLayout.
                                // setContentView below attaches exactly this view.
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                int scrollViewId = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) UiHelper.findChildViewById(inflate, R.id.scrollView);
                                if (scrollView != null) {
                                    int topOffsetId = R.id.topOffset;
                                    // topOffset and viewOffset are only checked for presence, and
                                    // nothing is bound to them. A layout without either still
                                    // fails with the error below.
                                    if (UiHelper.findChildViewById(inflate, R.id.topOffset) != null) {
                                        int listTopId = R.id.viewListTop;
                                        View listTopView = UiHelper.findChildViewById(inflate, R.id.viewListTop);
                                        if (listTopView != null) {
                                            ListTopBinding.bind(listTopView);
                                            int offsetId = R.id.viewOffset;
                                            if (UiHelper.findChildViewById(inflate, R.id.viewOffset) != null) {
                                                // The content view is set only once every required
                                                // child has been found, and before super.onCreate.
                                                // The return skips the throw, so reaching the end of
                                                // the method always means a lookup failed.
                                                setContentView(relativeLayout);
                                                super.onCreate(bundle);
                                                return;
                                            }
                                            i = offsetId;
                                        } else {
                                            i = listTopId;
                                        }
                                    } else {
                                        i = topOffsetId;
                                    }
                                } else {
                                    i = scrollViewId;
                                }
                            } else {
                                i = headerId;
                            }
                        } else {
                            i = footerId;
                        }
                    } else {
                        i = contentId;
                    }
                } else {
                    i = termsId;
                }
            } else {
                i = privacyId;
            }
        }
        // Reached only when a lookup returned null, with i holding that view's id. For example, a
        // layout without btnLegalTerms gets past the first two checks and ends here with i =
        // termsId. The message then names the id in the package:id/name form that getResourceName
        // returns. No content view has been set in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
