// Hand-written view binding of the login screen (layout activity_login).
package ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylafen.mypo.R;

import viewbinding.RequiredViews;

/**
 * Looks up every view of the login layout once and keeps each in a final field named after its id,
 * so callers reach them without further findViewById calls.
 */
public final class LoginViewBinding {
    /**
     * The root itself, typed RelativeLayout by the cast in the constructor.
     */
    public final RelativeLayout root;
    /**
     * The fields from here through legalText are typed TextView, including the ones named btn, so
     * callers can set text and click listeners without casting.
     */
    public final TextView lblWelcome;
    public final TextView lblWelcomeFingerprint;
    public final TextView lblWelcomeSubtitle;
    public final TextView lblForgotPassword;
    public final TextView lblForgotPasswordFingerprint;
    public final TextView lblRegisterInMypo;
    public final TextView lblRegisterInMypoSubtitle;
    public final TextView lblFingerprintUserEmail;
    public final TextView lblLoginWith;
    public final TextView lblRegisterWith;
    public final TextView lblFingerprint;
    public final TextView btnRegisterFromLogin;
    public final TextView btnLoginFromRegister;
    public final TextView btnRegisterHelp;
    public final TextView btnLoginHelp;
    public final TextView btnFingerprintHelp;
    public final TextView btnChangeAccount;
    public final TextView btnEnter;
    public final TextView btnEnterFingerprint;
    public final TextView btnNext;
    public final TextView legalText;
    /**
     * The five input fields are EditText, giving callers direct access to the typed text.
     */
    public final EditText txtUser;
    public final EditText txtPassword;
    public final EditText txtPasswordFingerprint;
    public final EditText txtRegisterName;
    public final EditText txtRegisterEmail;
    /**
     * The ImageView fields let callers swap drawables, e.g. on the two password toggles.
     */
    public final ImageView imgLoginFingerprint;
    public final ImageView passwordToggle;
    public final ImageView fingerprintPasswordToggle;
    /**
     * The fields from here to declineButton are typed as plain View: callers can set listeners and
     * visibility, but must cast for anything specific to a widget.
     */
    public final View btnGoogleLogin;
    public final View btnGoogleFingerprintLogin;
    public final View btnGoogle;
    public final View imgFingerprint;
    public final View btnPasswordVisibilityLogin;
    public final View btnForgotPasswordVisibilityLogin;
    public final View contentLogin;
    public final View contentRegister;
    public final View contentLoginFingerprint;
    public final View containerFingerprint;
    public final View containerFingerprintPassword;
    public final View legalLayout;
    public final View acceptButton;
    public final View declineButton;
    /**
     * A CompoundButton, so the checked state and its change listener are reachable without a cast.
     */
    public final CompoundButton privacyCheckBox;

    /**
     * Private, so bind is the only way to build an instance, and every field comes from one root
     * view.
     */
    private LoginViewBinding(View rootView) {
        // The cast runs first: a root that is not a RelativeLayout throws ClassCastException
        // before any lookup runs.
        this.root = (RelativeLayout) rootView;
        // Each lookup searches under rootView by the id with the same name as the field.
        this.lblWelcome = RequiredViews.get(rootView, R.id.lblWelcome);
        this.lblWelcomeFingerprint = RequiredViews.get(rootView, R.id.lblWelcomeFingerprint);
        this.lblWelcomeSubtitle = RequiredViews.get(rootView, R.id.lblWelcomeSubtitle);
        this.lblForgotPassword = RequiredViews.get(rootView, R.id.lblForgotPassword);
        this.lblForgotPasswordFingerprint = RequiredViews.get(rootView, R.id.lblForgotPasswordFingerprint);
        this.lblRegisterInMypo = RequiredViews.get(rootView, R.id.lblRegisterInMypo);
        this.lblRegisterInMypoSubtitle = RequiredViews.get(rootView, R.id.lblRegisterInMypoSubtitle);
        this.lblFingerprintUserEmail = RequiredViews.get(rootView, R.id.lblFingerprintUserEmail);
        this.lblLoginWith = RequiredViews.get(rootView, R.id.lblLoginWith);
        this.lblRegisterWith = RequiredViews.get(rootView, R.id.lblRegisterWith);
        this.lblFingerprint = RequiredViews.get(rootView, R.id.lblFingerprint);
        this.btnRegisterFromLogin = RequiredViews.get(rootView, R.id.btnRegisterFromLogin);
        this.btnLoginFromRegister = RequiredViews.get(rootView, R.id.btnLoginFromRegister);
        this.btnRegisterHelp = RequiredViews.get(rootView, R.id.btnRegisterHelp);
        this.btnLoginHelp = RequiredViews.get(rootView, R.id.btnLoginHelp);
        this.btnFingerprintHelp = RequiredViews.get(rootView, R.id.btnFingerprintHelp);
        this.btnChangeAccount = RequiredViews.get(rootView, R.id.btnChangeAccount);
        this.btnEnter = RequiredViews.get(rootView, R.id.btnEnter);
        this.btnEnterFingerprint = RequiredViews.get(rootView, R.id.btnEnterFingerprint);
        this.btnNext = RequiredViews.get(rootView, R.id.btnNext);
        this.legalText = RequiredViews.get(rootView, R.id.legalText);
        this.txtUser = RequiredViews.get(rootView, R.id.txtUser);
        this.txtPassword = RequiredViews.get(rootView, R.id.txtPassword);
        this.txtPasswordFingerprint = RequiredViews.get(rootView, R.id.txtPasswordFingerprint);
        this.txtRegisterName = RequiredViews.get(rootView, R.id.txtRegisterName);
        this.txtRegisterEmail = RequiredViews.get(rootView, R.id.txtRegisterEmail);
        this.imgLoginFingerprint = RequiredViews.get(rootView, R.id.imgLoginFingerprint);
        this.passwordToggle = RequiredViews.get(rootView, R.id.passwordToggle);
        this.fingerprintPasswordToggle = RequiredViews.get(rootView, R.id.fingerprintPasswordToggle);
        this.btnGoogleLogin = RequiredViews.get(rootView, R.id.btnGoogleLogin);
        this.btnGoogleFingerprintLogin = RequiredViews.get(rootView, R.id.btnGoogleFingerprintLogin);
        this.btnGoogle = RequiredViews.get(rootView, R.id.btnGoogle);
        this.imgFingerprint = RequiredViews.get(rootView, R.id.imgFingerprint);
        this.btnPasswordVisibilityLogin = RequiredViews.get(rootView, R.id.btnPasswordVisibilityLogin);
        this.btnForgotPasswordVisibilityLogin = RequiredViews.get(rootView, R.id.btnForgotPasswordVisibilityLogin);
        this.contentLogin = RequiredViews.get(rootView, R.id.contentLogin);
        this.contentRegister = RequiredViews.get(rootView, R.id.contentRegister);
        this.contentLoginFingerprint = RequiredViews.get(rootView, R.id.contentLoginFingerprint);
        this.containerFingerprint = RequiredViews.get(rootView, R.id.containerFingerprint);
        this.containerFingerprintPassword = RequiredViews.get(rootView, R.id.containerFingerprintPassword);
        this.legalLayout = RequiredViews.get(rootView, R.id.legalLayout);
        this.acceptButton = RequiredViews.get(rootView, R.id.acceptButton);
        this.declineButton = RequiredViews.get(rootView, R.id.declineButton);
        this.privacyCheckBox = RequiredViews.get(rootView, R.id.privacyCheckBox);
    }

    /**
     * Inflates nothing: the caller passes an already inflated activity_login root, and each call
     * builds a new instance with fresh lookups.
     */
    public static LoginViewBinding bind(View rootView) {
        return new LoginViewBinding(rootView);
    }
}
