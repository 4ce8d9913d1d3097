/*
 * Shows a form with one text field and a submit button, whose work goes to a
 * RecoverPasswordPresenter created in onCreate. onCreate requires four child views, wraps them
 * with the root in a RecoverPasswordBinding and attaches that binding's root. setupViews and
 * setupListeners then reach the views through the binding. As on the change-password screen, the
 * submit button is hidden while the keyboard is shown. An alert result of 108 closes the screen
 * the same way as back.
 */
package com.sylafen.mypo.view.password;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.course.layout.BaseActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import listener.ClickHandler;

import app.transition.ActivityTransitions;

import password.RecoverPasswordBinding;

import app.account2.RecoverPasswordPresenter;

import ui.ScreenDecor;

public final class RecoverPasswordView extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Set once in onCreate, after all four child views have been found. Each later read checks it
     * first and throws UninitializedPropertyAccessException naming binding if it is still null.
     */
    public RecoverPasswordBinding binding;

    @Override
    public final void onAlertResult(int i) {
        super.onAlertResult(i);
        // Every result goes to the base handler first. Only code 108 also closes the screen,
        // through onBackPressed, so it plays the same slide-out.
        if (i == 108) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        ActivityTransitions.slideOut(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.tag = "RecoverPasswordView";
        // The presenter exists before inflation, so it is created even when a missing view makes
        // onCreate throw.
        this.presenter = new RecoverPasswordPresenter(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_recover_password, (ViewGroup) null, false);
        // i follows the id being checked, so the throw names the first view not found. For
        // example, a layout without lblRecoverPasswordTitle gets past the button and text checks
        // and ends with i = titleId.
        int i = R.id.btnRecoverPassword;
        Button button = (Button) UiHelper.findChildViewById(inflate, R.id.btnRecoverPassword);
        if (button != null) {
            int textId = R.id.lblRecoverPasswordText;
            TextView textView = (TextView) UiHelper.findChildViewById(inflate, R.id.lblRecoverPasswordText);
            if (textView != null) {
                int titleId = R.id.lblRecoverPasswordTitle;
                TextView textView2 = (TextView) UiHelper.findChildViewById(inflate, R.id.lblRecoverPasswordTitle);
                if (textView2 != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    int passwordId = R.id.txtRecoverPassword;
                    EditText editText = (EditText) UiHelper.findChildViewById(inflate, R.id.txtRecoverPassword);
                    if (editText != null) {
                        // The inflated root is passed twice, as the first and fifth argument.
                        // setContentView reads it back through rootLayout, so the attached view is
                        // the inflated root itself.
                        this.binding = new RecoverPasswordBinding(relativeLayout, button, textView, textView2, relativeLayout, editText);
                        setContentView((RelativeLayout) this.binding.rootLayout);
                        super.onCreate(bundle);
                        return;
                    }
                    i = passwordId;
                } else {
                    i = titleId;
                }
            } else {
                i = textId;
            }
        }
        // Reached only when a lookup returned null. The message names the missing view's resource,
        // and no content view has been set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupListeners() {
        RecoverPasswordBinding recoverPasswordBinding = this.binding;
        if (recoverPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding = null;
        }
        ((Button) recoverPasswordBinding.button).setOnClickListener(new ClickHandler(this, 4));
    }

    @Override
    public final void onKeyboardHidden() {
        // onKeyboardShown uses GONE, so the hidden button frees its layout space.
        RecoverPasswordBinding recoverPasswordBinding = this.binding;
        if (recoverPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding = null;
        }
        ((Button) recoverPasswordBinding.button).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onKeyboardShown() {
        RecoverPasswordBinding recoverPasswordBinding = this.binding;
        if (recoverPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding = null;
        }
        ((Button) recoverPasswordBinding.button).setVisibility(View.GONE);
    }

    @Override
    public final void setupViews() {
        installKeyboardListener();
        ScreenDecor.colorStatusBar(this);
        findRootView();
        ScreenDecor.colorNavigationBar(this);
        EditText[] editTextArr = new EditText[1];
        RecoverPasswordBinding recoverPasswordBinding = this.binding;
        if (recoverPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding = null;
        }
        EditText editText = (EditText) recoverPasswordBinding.input;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.txtRecoverPassword");
        editTextArr[0] = editText;
        // The single input is the only field passed to setupEditTextWatchers.
        setupEditTextWatchers(CollectionsKt.arrayListOf(editTextArr));
        // The title and description labels get the light typeface.
        TextView[] textViewArr = new TextView[2];
        RecoverPasswordBinding recoverPasswordBinding2 = this.binding;
        if (recoverPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding2 = null;
        }
        TextView textView = (TextView) recoverPasswordBinding2.titleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.lblRecoverPasswordTitle");
        textViewArr[0] = textView;
        RecoverPasswordBinding recoverPasswordBinding3 = this.binding;
        if (recoverPasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding3 = null;
        }
        TextView textView2 = (TextView) recoverPasswordBinding3.descriptionView;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.lblRecoverPasswordText");
        textViewArr[1] = textView2;
        BaseActivity.applyLightTypeface(CollectionsKt.arrayListOf(textViewArr));
        // EditText and Button both extend TextView, so the input and the submit button fit one
        // array and get the secondary typeface together.
        TextView[] textViewArr2 = new TextView[2];
        RecoverPasswordBinding recoverPasswordBinding4 = this.binding;
        if (recoverPasswordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding4 = null;
        }
        EditText editText2 = (EditText) recoverPasswordBinding4.input;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.txtRecoverPassword");
        textViewArr2[0] = editText2;
        RecoverPasswordBinding recoverPasswordBinding5 = this.binding;
        if (recoverPasswordBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recoverPasswordBinding5 = null;
        }
        Button button = (Button) recoverPasswordBinding5.button;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnRecoverPassword");
        textViewArr2[1] = button;
        BaseActivity.applySecondaryTypeface(CollectionsKt.arrayListOf(textViewArr2));
    }
}
