/*
 * Lets a user type a new password twice and submit it, with the form work passed to a
 * ChangePasswordPresenter created in onCreate. onCreate inflates the layout and requires each
 * child view. It then wraps them in a ChangePasswordOrLegalBinding and attaches the root, and
 * setupViews and setupListeners reach every view through that binding. The submit button is hidden
 * while the keyboard is shown and restored when it hides. An alert result of 107 closes the screen
 * with the same slide-out as back.
 */
package com.sylafen.mypo.view.password;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.HeaderBinding;

import app.course.layout.BaseActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import app.password.toggle.ChangePasswordClickListener;

import app.transition.ActivityTransitions;

import app.account2.ChangePasswordPresenter;

import app.util.ViewUtils;

import ui.ScreenDecor;

import ui.binding.ChangePasswordOrLegalBinding;

public final class ChangePasswordView extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Set once in onCreate, after every child view has been found. Each later read checks it first
     * and throws UninitializedPropertyAccessException naming binding if it is still null.
     */
    public ChangePasswordOrLegalBinding binding;
    public boolean isPasswordVisible;
    public boolean isRepeatVisible;

    @Override
    public final void onAlertResult(int i) {
        super.onAlertResult(i);
        // Every result goes to the base handler first. Only code 107 also closes the screen,
        // through onBackPressed, so the exit looks the same as a back press.
        if (i == 107) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes this screen and plays the slide-out transition. onAlertResult reuses this
        // path.
        finish();
        ActivityTransitions.slideOut(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        this.tag = "ChangePasswordView";
        // The presenter is made before the layout is inflated, so it already exists even when a
        // missing view makes onCreate throw below.
        this.presenter = new ChangePasswordPresenter(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_change_password, (ViewGroup) null, false);
        // i starts at the first id checked and moves to each later id as the checks go deeper, so
        // the throw at the end names the first missing view. For example, a layout with everything
        // but txtChangePasswordRepeat leaves i = repeatId.
        int i = R.id.btnChangePassword;
        Button button = (Button) UiHelper.findChildViewById(inflate, R.id.btnChangePassword);
        if (button != null) {
            int repeatVisibilityId = R.id.btnChangePasswordRepeatVisibility;
            ImageView imageView = (ImageView) UiHelper.findChildViewById(inflate, R.id.btnChangePasswordRepeatVisibility);
            if (imageView != null) {
                int visibilityId = R.id.btnChangePasswordVisibility;
                ImageView imageView2 = (ImageView) UiHelper.findChildViewById(inflate, R.id.btnChangePasswordVisibility);
                if (imageView2 != null) {
                    int headerId = R.id.header;
                    View headerView = UiHelper.findChildViewById(inflate, R.id.header);
                    if (headerView != null) {
                        // The header is checked and bound, but it is not one of the views kept in
                        // this screen's binding.
                        HeaderBinding.bind(headerView);
                        int textId = R.id.lblChangePasswordText;
                        TextView textView = (TextView) UiHelper.findChildViewById(inflate, R.id.lblChangePasswordText);
                        if (textView != null) {
                            int titleId = R.id.lblChangePasswordTitle;
                            TextView textView2 = (TextView) UiHelper.findChildViewById(inflate, R.id.lblChangePasswordTitle);
                            if (textView2 != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                int passwordId = R.id.txtChangePassword;
                                EditText editText = (EditText) UiHelper.findChildViewById(inflate, R.id.txtChangePassword);
                                if (editText != null) {
                                    int repeatId = R.id.txtChangePasswordRepeat;
                                    EditText editText2 = (EditText) UiHelper.findChildViewById(inflate, R.id.txtChangePasswordRepeat);
                                    if (editText2 != null) {
                                        // The eight views must be passed in the order the
                                        // binding's constructor expects. Afterwards input and
                                        // footer hold the new and repeated password fields,
                                        // titleLabel and textLabel the two labels, container the
                                        // submit button, and image and content the two visibility
                                        // ImageViews.
                                        this.binding = new ChangePasswordOrLegalBinding(button, imageView, imageView2, textView, textView2, relativeLayout, editText, editText2);
                                        // The root is attached only after all eight views exist,
                                        // and before super.onCreate.
                                        setContentView(relativeLayout);
                                        super.onCreate(bundle);
                                        return;
                                    }
                                    i = repeatId;
                                } else {
                                    i = passwordId;
                                }
                            } else {
                                i = titleId;
                            }
                        } else {
                            i = textId;
                        }
                    } else {
                        i = headerId;
                    }
                } else {
                    i = visibilityId;
                }
            } else {
                i = repeatVisibilityId;
            }
        }
        // Reached only when a lookup returned null. The message names the missing view's resource,
        // and no content view has been set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupListeners() {
        ChangePasswordOrLegalBinding changePasswordBinding = this.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        ((Button) changePasswordBinding.container).setOnClickListener(new ChangePasswordClickListener(this, 0));
        ChangePasswordOrLegalBinding changePasswordBinding2 = this.binding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding2 = null;
        }
        ((ImageView) changePasswordBinding2.image).setOnClickListener(new ChangePasswordClickListener(this, 1));
        ChangePasswordOrLegalBinding changePasswordBinding3 = this.binding;
        if (changePasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding3 = null;
        }
        ((ImageView) changePasswordBinding3.content).setOnClickListener(new ChangePasswordClickListener(this, 2));
    }

    @Override
    public final void onKeyboardHidden() {
        // onKeyboardShown uses GONE, so the hidden button also frees its layout space.
        ChangePasswordOrLegalBinding changePasswordBinding = this.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        ((Button) changePasswordBinding.container).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onKeyboardShown() {
        ChangePasswordOrLegalBinding changePasswordBinding = this.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        ((Button) changePasswordBinding.container).setVisibility(View.GONE);
    }

    @Override
    public final void setupViews() {
        // Common setup and text style run before the fields are handed to setupEditTextWatchers.
        installKeyboardListener();
        ScreenDecor.colorStatusBar(this);
        ScreenDecor.colorNavigationBar(this);
        findRootView();
        ViewUtils.hideKeyboard(this);
        // The array is filled slot by slot and then turned into an ArrayList, so the list order is
        // the slot order.
        EditText[] editTextArr = new EditText[2];
        ChangePasswordOrLegalBinding changePasswordBinding = this.binding;
        if (changePasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding = null;
        }
        EditText editText = (EditText) changePasswordBinding.input;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.txtChangePassword");
        editTextArr[0] = editText;
        ChangePasswordOrLegalBinding changePasswordBinding2 = this.binding;
        if (changePasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding2 = null;
        }
        EditText editText2 = (EditText) changePasswordBinding2.footer;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.txtChangePasswordRepeat");
        editTextArr[1] = editText2;
        // Both password fields go to setupEditTextWatchers in field order: new password first, repeat
        // second.
        setupEditTextWatchers(CollectionsKt.arrayListOf(editTextArr));
        // The title and description labels get the light typeface.
        TextView[] textViewArr = new TextView[2];
        ChangePasswordOrLegalBinding changePasswordBinding3 = this.binding;
        if (changePasswordBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding3 = null;
        }
        TextView textView = changePasswordBinding3.titleLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.lblChangePasswordTitle");
        textViewArr[0] = textView;
        ChangePasswordOrLegalBinding changePasswordBinding4 = this.binding;
        if (changePasswordBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding4 = null;
        }
        TextView textView2 = changePasswordBinding4.textLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.lblChangePasswordText");
        textViewArr[1] = textView2;
        BaseActivity.applyLightTypeface(CollectionsKt.arrayListOf(textViewArr));
        // EditText and Button both extend TextView, so the two password fields and the submit
        // button share one array and get the secondary typeface together.
        TextView[] textViewArr2 = new TextView[3];
        ChangePasswordOrLegalBinding changePasswordBinding5 = this.binding;
        if (changePasswordBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding5 = null;
        }
        EditText editText3 = (EditText) changePasswordBinding5.input;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.txtChangePassword");
        textViewArr2[0] = editText3;
        ChangePasswordOrLegalBinding changePasswordBinding6 = this.binding;
        if (changePasswordBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding6 = null;
        }
        EditText editText4 = (EditText) changePasswordBinding6.footer;
        Intrinsics.checkNotNullExpressionValue(editText4, "binding.txtChangePasswordRepeat");
        textViewArr2[1] = editText4;
        ChangePasswordOrLegalBinding changePasswordBinding7 = this.binding;
        if (changePasswordBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            changePasswordBinding7 = null;
        }
        Button button = (Button) changePasswordBinding7.container;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnChangePassword");
        textViewArr2[2] = button;
        BaseActivity.applySecondaryTypeface(CollectionsKt.arrayListOf(textViewArr2));
    }
}
