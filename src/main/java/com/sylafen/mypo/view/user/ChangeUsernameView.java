/*
 * Shows a screen with a title, a description, one text field and a send button, and gives it a
 * ChangeUsernamePresenter. It uses the same binding class and lifecycle as the email screen but
 * reads the activity_change_username layout and its username ids. onCreate requires each view
 * before storing them in binding and calling the base onCreate. The later callbacks read binding
 * through a guard that throws when it is unset. onSetupViews adds text watchers and typefaces,
 * onSetupComplete attaches the click handler, the keyboard callbacks toggle the button, and alert
 * code 125 closes the screen.
 */
package com.sylafen.mypo.view.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.HeaderBinding;


import app.course.layout.BaseActivity;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import ui.binding.ChangeEmailOrUsernameBinding;

import ui.ScreenDecor;

import listener.ClickHandler;

import app.user.presenter.ChangeUsernamePresenter;

import app.transition.ActivityTransitions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeUsernameView extends BaseActivity {
    /**
     * Set in onCreate only after all five views are found; null until then, or for good if
     * onCreate throws.
     */
    public ChangeEmailOrUsernameBinding binding;

    public static final int NO_RESULT = 0;

    @Override
    public final void onAlertResult(int alert) {
        // After the base class has seen the alert, code 125 closes this screen through
        // onBackPressed.
        super.onAlertResult(alert);
        if (alert == 125) {
            onBackPressed();
        }
    }

    @Override
    public final void onKeyboardShown() {
        ChangeEmailOrUsernameBinding usernameBinding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the throw null below is
        // unreachable.
        if (usernameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hidden while the keyboard is up and shown again in onKeyboardHidden.
        usernameBinding.button.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // Does not call super: the activity finishes and then gets the slide-out transition from
        // ActivityTransitions.
        finish();
        ActivityTransitions.slideOut(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both fields are set before any view work and before the base onCreate call below.
        tag = "ChangeUsernameView";
        presenter = new ChangeUsernamePresenter(this);
        // Inflated detached; setContentView attaches it only on the success path.
        View rootView = getLayoutInflater().inflate(R.layout.activity_change_username, null, false);
        // Binds the layout's views; fails with the id of the first one that is missing.
        int missingId = R.id.btnChangeUsername;
        Button button = (Button) UiHelper.findChildViewById(rootView, R.id.btnChangeUsername);
        if (button != null) {
            missingId = R.id.header;
            View header = UiHelper.findChildViewById(rootView, R.id.header);
            if (header != null) {
                // The header's binding object is discarded; only the header's presence matters
                // here.
                HeaderBinding.bind(header);
                missingId = R.id.lblChangeUsernameText;
                TextView textLabel = (TextView) UiHelper.findChildViewById(rootView, R.id.lblChangeUsernameText);
                if (textLabel != null) {
                    missingId = R.id.lblChangeUsernameTitle;
                    TextView titleLabel = (TextView) UiHelper.findChildViewById(rootView, R.id.lblChangeUsernameTitle);
                    if (titleLabel != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        // Checked while missingId still names the title; txtChangeUsername is
                        // written to it only if this lookup fails.
                        EditText input = (EditText) UiHelper.findChildViewById(rootView, R.id.txtChangeUsername);
                        if (input != null) {
                            // The email screen's binding class is reused, with the views in the
                            // order button, text label, title label, root, input.
                            binding = new ChangeEmailOrUsernameBinding(button, textLabel, titleLabel, relativeLayout, input);
                            setContentView(relativeLayout);
                            // The base onCreate runs after binding and the content view are in
                            // place; returning here skips the error below.
                            super.onCreate(savedInstanceState);
                            return;
                        }
                        missingId = R.id.txtChangeUsername;
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "com.sylafen.mypo:id/lblChangeUsernameTitle".
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSetupComplete() {
        ChangeEmailOrUsernameBinding usernameBinding = this.binding;
        if (usernameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The handler receives this activity and the value 8.
        ClickHandler clickHandler = new ClickHandler(this, 8);
        usernameBinding.button.setOnClickListener(clickHandler);
    }

    @Override
    public final void onKeyboardHidden() {
        ChangeEmailOrUsernameBinding usernameBinding = this.binding;
        if (usernameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Restores the button hidden by onKeyboardShown.
        usernameBinding.button.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSetupViews() {
        // Installs the keyboard listener, text watchers on the input, and the typefaces.
        installKeyboardListener();
        ScreenDecor.colorStatusBar(this);
        findRootView();
        ScreenDecor.colorNavigationBar(this);
        // The single input goes into an ArrayList, the collection type setupEditTextWatchers
        // takes.
        EditText[] editTextArr = new EditText[1];
        ChangeEmailOrUsernameBinding usernameBinding = this.binding;
        if (usernameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = usernameBinding.input;
        // Throws with "binding.txtChangeUsername" in its message if the input is null.
        Intrinsics.checkNotNullExpressionValue(editText, "binding.txtChangeUsername");
        editTextArr[0] = editText;
        setupEditTextWatchers(CollectionsKt.arrayListOf(editTextArr));
        TextView[] textViewArr = new TextView[2];
        ChangeEmailOrUsernameBinding usernameBinding1 = this.binding;
        if (usernameBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = usernameBinding1.titleLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.lblChangeUsernameTitle");
        textViewArr[0] = textView;
        ChangeEmailOrUsernameBinding usernameBinding2 = this.binding;
        if (usernameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = usernameBinding2.textLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.lblChangeUsernameText");
        textViewArr[1] = textView2;
        // The title and description labels take the light typeface.
        applyLightTypeface(CollectionsKt.arrayListOf(textViewArr));
        TextView[] textViewArr2 = new TextView[2];
        ChangeEmailOrUsernameBinding usernameBinding3 = this.binding;
        if (usernameBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = usernameBinding3.input;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.txtChangeUsername");
        // The input and the button sit in a TextView array because EditText and Button both extend
        // TextView; both get the secondary typeface.
        textViewArr2[0] = editText2;
        ChangeEmailOrUsernameBinding usernameBinding4 = this.binding;
        if (usernameBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = usernameBinding4.button;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnChangeUsername");
        textViewArr2[1] = button;
        applySecondaryTypeface(CollectionsKt.arrayListOf(textViewArr2));
    }
}
