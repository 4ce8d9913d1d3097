/*
 * Shows a screen with a title, a description, one text field and a send button, and gives it a
 * ChangeEmailPresenter. onCreate inflates activity_change_email and checks each required view. It
 * stores the button, both labels, the root and the input in binding, and only then calls the base
 * onCreate. Every later method reads binding and throws an UninitializedPropertyAccessException
 * naming "binding" if it is still null. onSetupViews wires the text watchers and typefaces,
 * onSetupComplete attaches the click handler, the keyboard callbacks hide and show the button, and
 * alert code 124 closes the screen with a slide-out.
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

import app.user.presenter.ChangeEmailPresenter;

import app.transition.ActivityTransitions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailView extends BaseActivity {

    /**
     * Assigned only in onCreate, and only once every required view is found; it stays null if
     * onCreate throws.
     */
    public ChangeEmailOrUsernameBinding binding;

    @Override
    public final void onKeyboardShown() {
        // The send button hides while the keyboard is up; onKeyboardHidden shows it again.
        ChangeEmailOrUsernameBinding emailBinding = this.binding;
        // Kotlin lateinit-style guard: throwUninitializedPropertyAccessException always throws, so
        // the throw null after it is never reached.
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        emailBinding.button.setVisibility(View.GONE);
    }

    public static final int NO_RESULT = 0;

    @Override
    public final void onAlertResult(int alert) {
        // The base class handles every alert first; only code 124 also closes this screen.
        super.onAlertResult(alert);
        if (alert == 124) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour without calling super: the activity is finished,
        // then ActivityTransitions applies its slide-out to it.
        finish();
        ActivityTransitions.slideOut(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // tag and presenter are assigned before anything else, ahead of the base onCreate call
        // further down.
        tag = "ChangeEmailView";
        presenter = new ChangeEmailPresenter(this);
        // Inflated with no parent and not attached; it becomes the content view only after every
        // required child is confirmed.
        View rootView = getLayoutInflater().inflate(R.layout.activity_change_email, null, false);
        // Binds the layout's views; fails with the id of the first one that is missing.
        int missingId = R.id.btnChangeEmail;
        Button button = (Button) UiHelper.findChildViewById(rootView, R.id.btnChangeEmail);
        if (button != null) {
            missingId = R.id.header;
            View header = UiHelper.findChildViewById(rootView, R.id.header);
            if (header != null) {
                // The header's binding object is not kept; this step only requires the header to
                // be present.
                HeaderBinding.bind(header);
                missingId = R.id.lblChangeEmailText;
                TextView textLabel = (TextView) UiHelper.findChildViewById(rootView, R.id.lblChangeEmailText);
                if (textLabel != null) {
                    missingId = R.id.lblChangeEmailTitle;
                    TextView titleLabel = (TextView) UiHelper.findChildViewById(rootView, R.id.lblChangeEmailTitle);
                    if (titleLabel != null) {
                        // The root itself is cast, so the layout's top element must be a
                        // RelativeLayout or this throws ClassCastException.
                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                        // The input is checked while missingId still holds the title id; it is set
                        // to txtChangeEmail only on the failing path just below.
                        EditText input = (EditText) UiHelper.findChildViewById(rootView, R.id.txtChangeEmail);
                        if (input != null) {
                            // Argument order is button, text label, title label, root, input, read
                            // back later as button, textLabel, titleLabel and input.
                            binding = new ChangeEmailOrUsernameBinding(button, textLabel, titleLabel, relativeLayout, input);
                            setContentView(relativeLayout);
                            // The base onCreate runs only once binding and the content view exist,
                            // and the return skips the missing-view error.
                            super.onCreate(savedInstanceState);
                            return;
                        }
                        missingId = R.id.txtChangeEmail;
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.sylafen.mypo:id/txtChangeEmail" when the input is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSetupComplete() {
        ChangeEmailOrUsernameBinding emailBinding = this.binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The handler is built with this activity and the value 7; the username screen passes 8
        // and the contact screen 9.
        ClickHandler clickHandler = new ClickHandler(this, 7);
        emailBinding.button.setOnClickListener(clickHandler);
    }

    @Override
    public final void onKeyboardHidden() {
        ChangeEmailOrUsernameBinding emailBinding = this.binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Undoes the GONE from onKeyboardShown, so the button takes up its layout space again.
        emailBinding.button.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSetupViews() {
        // Installs the keyboard listener, text watchers on the input, and the typefaces.
        installKeyboardListener();
        ScreenDecor.colorStatusBar(this);
        findRootView();
        ScreenDecor.colorNavigationBar(this);
        // arrayListOf turns the one-element array into the ArrayList that setupEditTextWatchers
        // takes.
        EditText[] editTextArr = new EditText[1];
        ChangeEmailOrUsernameBinding emailBinding = this.binding;
        if (emailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = emailBinding.input;
        // Throws, naming "binding.txtChangeEmail", if the stored input is null.
        Intrinsics.checkNotNullExpressionValue(editText, "binding.txtChangeEmail");
        editTextArr[0] = editText;
        setupEditTextWatchers(CollectionsKt.arrayListOf(editTextArr));
        TextView[] textViewArr = new TextView[2];
        ChangeEmailOrUsernameBinding emailBinding1 = this.binding;
        if (emailBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = emailBinding1.titleLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.lblChangeEmailTitle");
        textViewArr[0] = textView;
        ChangeEmailOrUsernameBinding emailBinding2 = this.binding;
        if (emailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = emailBinding2.textLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.lblChangeEmailText");
        textViewArr[1] = textView2;
        // The title and description labels get the light typeface.
        applyLightTypeface(CollectionsKt.arrayListOf(textViewArr));
        TextView[] textViewArr2 = new TextView[2];
        ChangeEmailOrUsernameBinding emailBinding3 = this.binding;
        if (emailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText2 = emailBinding3.input;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.txtChangeEmail");
        // EditText and Button both extend TextView, so the input and the button share one array
        // for the secondary typeface.
        textViewArr2[0] = editText2;
        ChangeEmailOrUsernameBinding emailBinding4 = this.binding;
        if (emailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = emailBinding4.button;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnChangeEmail");
        textViewArr2[1] = button;
        applySecondaryTypeface(CollectionsKt.arrayListOf(textViewArr2));
    }
}
