/*
 * Inflates the redeem-code layout, checks that each view the screen needs is present, then
 * installs it as the content view; a missing view fails with a NullPointerException naming its
 * resource. onCreate runs that check and hands off to the base activity. Later, onSetupViews
 * decorates the installed layout: navigation bar colour, footer and the list-top banner with the
 * redeem-code icon and title.
 */
package com.sylafen.mypo.view.codes;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.HeaderBinding;
import viewbinding.ListTopBinding;

import app.course.layout.BaseActivity;


import app.util.UiHelper;

import ui.ScreenDecor;

import viewbinding.FooterBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemCodeView extends BaseActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    tag = "RedeemCodeView";
    View root = getLayoutInflater().inflate(com.sylafen.mypo.R.layout.activity_redeem_code, null, false);
    // Check that every required view is present, remembering the first one that is missing
    int missingId = com.sylafen.mypo.R.id.btnNext;
    if ((Button) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.btnNext) != null) {
      missingId = com.sylafen.mypo.R.id.content;
      if ((LinearLayout) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.content) != null) {
        missingId = com.sylafen.mypo.R.id.footer;
        View footerView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.footer);
        if (footerView != null) {
          // Header, footer and list-top are included sub-layouts, so they are also passed to their
          // own binding classes. The returned bindings are not stored.
          FooterBinding.bind(footerView);
          missingId = com.sylafen.mypo.R.id.header;
          View headerView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.header);
          if (headerView != null) {
            HeaderBinding.bind(headerView);
            missingId = com.sylafen.mypo.R.id.lblRedeemCodeHowItWorks;
            if ((TextView) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.lblRedeemCodeHowItWorks) != null) {
              missingId = com.sylafen.mypo.R.id.lblRedeemCodeMessage;
              if ((TextView) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.lblRedeemCodeMessage) != null) {
                missingId = com.sylafen.mypo.R.id.lblRedeemCodeTitle;
                if ((TextView) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.lblRedeemCodeTitle) != null) {
                  // The root is cast before the remaining lookups, so a root that is not a
                  // RelativeLayout throws ClassCastException here rather than the missing-view
                  // error.
                  RelativeLayout layout = (RelativeLayout) root;
                  if ((ScrollView) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.scrollView) != null) {
                    if ((EditText) UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.txtRegisterPassword) != null) {
                      View listTopView = UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.viewListTop);
                      if (listTopView != null) {
                        ListTopBinding.bind(listTopView);
                        if (UiHelper.findChildViewById(root, com.sylafen.mypo.R.id.viewOffset) != null) {
                          // The content view is set before super.onCreate, so the inflated layout
                          // is already attached when the base class's onCreate runs. The early
                          // return skips the error path below.
                          setContentView(layout);
                          super.onCreate(savedInstanceState);
                          return;
                        }
                        missingId = com.sylafen.mypo.R.id.viewOffset;
                      } else {
                        missingId = com.sylafen.mypo.R.id.viewListTop;
                      }
                    } else {
                      missingId = com.sylafen.mypo.R.id.txtRegisterPassword;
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
    }
    // getResourceName gives the qualified name in package:type/entry form. For example, if the
    // footer is absent, missingId is R.id.footer and the message ends in id/footer.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onSetupViews() {
    // This runs after onCreate has installed the verified layout, so the findViewById lookups
    // below are expected to succeed. The Intrinsics checks fail immediately, quoting the
    // expression, if one returns null.
    findRootView();
    ScreenDecor.colorNavigationBar(this);
    setupFooter(1);
    // Setup the common ListTop layout
    View viewListTop = findViewById(com.sylafen.mypo.R.id.viewListTop);
    Intrinsics.checkNotNullExpressionValue(viewListTop, "findViewById(R.id.viewListTop)");
    String title = getString(com.sylafen.mypo.R.string.redeemCode);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.redeemCode)");
    // The list-top banner gets the redeem-code icon and the localized redeemCode string as its
    // title.
    BaseActivity.setupListTop(viewListTop, com.sylafen.mypo.R.drawable.ico_redeem_code_top_list, title);
  }
}
