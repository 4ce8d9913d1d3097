package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.g_2;

import viewbinding.FooterBinding;

/**
 * Two layouts share this binding, so content and input are typed Object and each constructor fills
 * them with a different view or object.
 */
public final class PlaylistBinding {
    public final View container;
    public final Object content;
    public final View image;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Object input;
    public final View footer;
    /** The change-password fields (input and footer) under the names its click listener reads. */
    public EditText txtChangePassword;
    public EditText txtChangePasswordRepeat;

    public PlaylistBinding(Button button, ImageView contentImage, ImageView image, TextView titleView, TextView subtitleView, RelativeLayout layout, EditText input, EditText footer) {
        this.container = button;
        this.content = contentImage;
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.input = input;
        this.footer = footer;
        this.txtChangePassword = input;
        this.txtChangePasswordRepeat = footer;
    }

    /**
     * In this form the ScrollView is stored as image and the fragment as input; callers must cast
     * according to which constructor built the instance.
     */
    public PlaylistBinding(LinearLayout container, FooterBinding content, TextView titleView, TextView subtitleView, RelativeLayout layout, ScrollView scrollView, g_2 fragment, View footer) {
        this.container = container;
        this.content = content;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.image = scrollView;
        this.input = fragment;
        this.footer = footer;
    }
}
