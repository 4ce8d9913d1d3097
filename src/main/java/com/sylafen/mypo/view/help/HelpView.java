/*
 * Builds the help menu screen with FAQs, About Us and Contact buttons, each wired to a
 * HelpMenuClickListener with its own index. onCreate inflates the help layout, walks its required
 * views in a fixed order, installs it, and otherwise throws a NullPointerException naming the
 * first missing resource. onSetupViews then styles the navigation bar, footer, list-top banner and
 * the three menu buttons. onSetupComplete attaches a click listener to each button.
 */
package com.sylafen.mypo.view.help;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import viewbinding.HeaderBinding;
import viewbinding.ListTopBinding;

import app.course.layout.BaseActivity;


import app.util.UiHelper;

import helpmenu.HelpMenuClickListener;

import app.util.ViewUtils;

import ui.ScreenDecor;


import viewbinding.FooterBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HelpView extends BaseActivity {
  /**
   * Index 0 is shared by the screen's HelpMenuClickListener and the FAQs button. About Us and Contact
   * use 1 and 2.
   */
  public static final int DEFAULT_INDEX = 0;

  /** The screen's menu listener, made in onCreate. */
  public View.OnClickListener clickListener;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    tag = "HelpView";
    // The listener is created before inflation and stored in the field, using the shared index 0.
    clickListener = new HelpMenuClickListener(this, DEFAULT_INDEX);
    View root = getLayoutInflater().inflate(com.sylafen.mypo.R.layout.activity_user_help, null, false);
    // Check that every required view is present, remembering the first one that is missing
    int missingId = com.sylafen.mypo.R.id.btnHelpAboutUs;
    View aboutUsView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.btnHelpAboutUs);
    if (aboutUsView != null) {
      // Each menu button is an included layout bound through bindMenuButton, while the list-top
      // view later uses bind. The results are discarded, so these calls only run the binding step.
      ListTopBinding.bindMenuButton(aboutUsView);
      missingId = com.sylafen.mypo.R.id.btnHelpContact;
      View contactView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.btnHelpContact);
      if (contactView != null) {
        ListTopBinding.bindMenuButton(contactView);
        missingId = com.sylafen.mypo.R.id.btnHelpFaqs;
        View faqsView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.btnHelpFaqs);
        if (faqsView != null) {
          ListTopBinding.bindMenuButton(faqsView);
          missingId = com.sylafen.mypo.R.id.content;
          if ((LinearLayout) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.content) != null) {
            missingId = com.sylafen.mypo.R.id.footer;
            View footerView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.footer);
            if (footerView != null) {
              FooterBinding.bind(footerView);
              missingId = com.sylafen.mypo.R.id.header;
              View headerView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.header);
              if (headerView != null) {
                HeaderBinding.bind(headerView);
                // The cast comes before the scroll-view check, so a root of another type fails
                // with ClassCastException instead of the missing-view message.
                RelativeLayout layout = (RelativeLayout) root;
                if ((ScrollView) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.scrollView) != null) {
                  // Unlike the redeem-code screen, this layout also requires a topOffset view
                  // between the scroll view and the list top.
                  if (UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.topOffset) != null) {
                    View listTopView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.viewListTop);
                    if (listTopView != null) {
                      ListTopBinding.bind(listTopView);
                      if (UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.viewOffset) != null) {
                        // The content view is installed before super.onCreate, and returning here
                        // is the only path that avoids the exception below.
                        setContentView(layout);
                        super.onCreate(savedInstanceState);
                        return;
                      }
                      missingId = com.sylafen.mypo.R.id.viewOffset;
                    } else {
                      missingId = com.sylafen.mypo.R.id.viewListTop;
                    }
                  } else {
                    missingId = com.sylafen.mypo.R.id.topOffset;
                  }
                } else {
                  missingId = com.sylafen.mypo.R.id.scrollView;
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the qualified package:type/entry name. For example, if
    // btnHelpContact is absent, missingId is still R.id.btnHelpContact and the message ends in
    // id/btnHelpContact.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onSetupComplete() {
    // Attaches the click listeners to the buttons
    findViewById(com.sylafen.mypo.R.id.btnHelpFaqs).setOnClickListener(new HelpMenuClickListener(this, DEFAULT_INDEX));
    findViewById(com.sylafen.mypo.R.id.btnHelpAboutUs).setOnClickListener(new HelpMenuClickListener(this, 1));
    findViewById(com.sylafen.mypo.R.id.btnHelpContact).setOnClickListener(new HelpMenuClickListener(this, 2));
  }

  @Override
  public final void onSetupViews() {
    findRootView();
    ScreenDecor.colorNavigationBar(this);
    // The footer is set up with 4 here, where the redeem-code screen passes 1.
    setupFooter(4);
    // Setup the common ListTop layout
    View viewListTop = findViewById(com.sylafen.mypo.R.id.viewListTop);
    Intrinsics.checkNotNullExpressionValue(viewListTop, "findViewById(R.id.viewListTop)");
    String title = getString(com.sylafen.mypo.R.string.help);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.help)");
    BaseActivity.setupListTop(viewListTop, com.sylafen.mypo.R.drawable.ico_help_top_list, title);
    // Setup the common Menu Button layout of the FAQs button
    View btnHelpFaqs = findViewById(com.sylafen.mypo.R.id.btnHelpFaqs);
    Intrinsics.checkNotNullExpressionValue(btnHelpFaqs, "findViewById(R.id.btnHelpFaqs)");
    String faqLabel = getString(com.sylafen.mypo.R.string.faqs);
    Intrinsics.checkNotNullExpressionValue(faqLabel, "getString(R.string.faqs)");
    // FAQs and About Us are styled with the same trailing arguments (true, 8). The Contact button
    // below uses false and 12 instead.
    ViewUtils.applyButtonStyle(this, btnHelpFaqs, faqLabel, true, 8);
    // Setup the common Menu Button layout of the AboutUs button
    View btnHelpAboutUs = findViewById(com.sylafen.mypo.R.id.btnHelpAboutUs);
    Intrinsics.checkNotNullExpressionValue(btnHelpAboutUs, "findViewById(R.id.btnHelpAboutUs)");
    String aboutMypo = getString(com.sylafen.mypo.R.string.aboutMypo);
    Intrinsics.checkNotNullExpressionValue(aboutMypo, "getString(R.string.aboutMypo)");
    ViewUtils.applyButtonStyle(this, btnHelpAboutUs, aboutMypo, true, 8);
    // Setup the common Menu Button layout of the Contact button
    View btnHelpContact = findViewById(com.sylafen.mypo.R.id.btnHelpContact);
    Intrinsics.checkNotNullExpressionValue(btnHelpContact, "findViewById(R.id.btnHelpContact)");
    String contact = getString(com.sylafen.mypo.R.string.contact);
    Intrinsics.checkNotNullExpressionValue(contact, "getString(R.string.contact)");
    ViewUtils.applyButtonStyle(this, btnHelpContact, contact, false, 12);
  }
}
