// Hand-written view binding of the registration screen (layout activity_register). The second group
// of fields are the same views under the names RegisterClickListener uses.
package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Stores nineteen views once and ten of them again under a second name, so both fields of a pair
 * always point to the same object and code written against either one behaves the same.
 */
public final class RegisterBinding {
    public final RelativeLayout root;
    public final Button btnNextStep;
    public final ImageView btnPasswordVisibilityRegister;
    public final ImageView btnPasswordVisibilityRegisterRepeat;
    public final Button btnSelectImage;
    public final AppCompatCheckBox cbNewsletter;
    public final AppCompatCheckBox cbRegisterLegalAcceptance;
    public final CircleImageView imgRegisterUserProfile;
    public final TextView lblLegalAcceptance;
    public final TextView lblRegisterHello;
    public final TextView lblRegisterLegal;
    public final TextView lblRegisterLegalTitle;
    public final TextView lblRegisterStep;
    public final TextView lblRegisterWeNeedMoreInfo;
    public final LinearLayout registerFormView;
    public final LinearLayout registerLegalView;
    public final LinearLayout registerPhotoView;
    public final EditText txtRegisterPassword;
    public final EditText txtRegisterRepeatPassword;

    /**
     * These alias names do not follow the layout names, so check the mapping in the constructor
     * before relying on one.
     */
    public final Button btnNext;
    public final TextView tvTitleFields;
    public final TextView tvSubtitleFields;
    public final LinearLayout tvIntroductionStep;
    public final LinearLayout vgPhotoContainer;
    public final LinearLayout tvPhotoInformation;
    public final AppCompatCheckBox cbLegal;
    public final AppCompatCheckBox cbUpdates;
    public final ImageView bPasswordVisibility;
    public final ImageView bRepeatPasswordVisibility;

    /**
     * Parameters are in alphabetical order of name, not field order, so root is the seventeenth
     * argument; swapping two arguments of the same type still compiles and mislabels views. Nulls
     * are stored as given, with no check.
     */
    public RegisterBinding(Button btnNextStep, ImageView btnPasswordVisibilityRegister,
            ImageView btnPasswordVisibilityRegisterRepeat, Button btnSelectImage, AppCompatCheckBox cbNewsletter,
            AppCompatCheckBox cbRegisterLegalAcceptance, CircleImageView imgRegisterUserProfile,
            TextView lblLegalAcceptance, TextView lblRegisterHello, TextView lblRegisterLegal,
            TextView lblRegisterLegalTitle, TextView lblRegisterStep, TextView lblRegisterWeNeedMoreInfo,
            LinearLayout registerFormView, LinearLayout registerLegalView, LinearLayout registerPhotoView,
            RelativeLayout root, EditText txtRegisterPassword, EditText txtRegisterRepeatPassword) {
        this.root = root;
        this.btnNextStep = btnNextStep;
        this.btnPasswordVisibilityRegister = btnPasswordVisibilityRegister;
        this.btnPasswordVisibilityRegisterRepeat = btnPasswordVisibilityRegisterRepeat;
        this.btnSelectImage = btnSelectImage;
        this.cbNewsletter = cbNewsletter;
        this.cbRegisterLegalAcceptance = cbRegisterLegalAcceptance;
        this.imgRegisterUserProfile = imgRegisterUserProfile;
        this.lblLegalAcceptance = lblLegalAcceptance;
        this.lblRegisterHello = lblRegisterHello;
        this.lblRegisterLegal = lblRegisterLegal;
        this.lblRegisterLegalTitle = lblRegisterLegalTitle;
        this.lblRegisterStep = lblRegisterStep;
        this.lblRegisterWeNeedMoreInfo = lblRegisterWeNeedMoreInfo;
        this.registerFormView = registerFormView;
        this.registerLegalView = registerLegalView;
        this.registerPhotoView = registerPhotoView;
        this.txtRegisterPassword = txtRegisterPassword;
        this.txtRegisterRepeatPassword = txtRegisterRepeatPassword;

        this.btnNext = btnNextStep;
        // tvTitleFields is the we-need-more-info label and tvSubtitleFields is the step label.
        this.tvTitleFields = lblRegisterWeNeedMoreInfo;
        this.tvSubtitleFields = lblRegisterStep;
        // The three LinearLayouts map in order to the form view, the legal view and the photo
        // view, so vgPhotoContainer holds the legal view and tvPhotoInformation holds the photo
        // view.
        this.tvIntroductionStep = registerFormView;
        this.vgPhotoContainer = registerLegalView;
        this.tvPhotoInformation = registerPhotoView;
        // cbLegal is the legal-acceptance box and cbUpdates is the newsletter box.
        this.cbLegal = cbRegisterLegalAcceptance;
        this.cbUpdates = cbNewsletter;
        // bPasswordVisibility is btnPasswordVisibilityRegister, and bRepeatPasswordVisibility is
        // its Repeat counterpart.
        this.bPasswordVisibility = btnPasswordVisibilityRegister;
        this.bRepeatPasswordVisibility = btnPasswordVisibilityRegisterRepeat;
    }
}
