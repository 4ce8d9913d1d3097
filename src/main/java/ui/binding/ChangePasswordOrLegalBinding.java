/*
 * Holds the views of either a change-password form or a layout built from footer and list-top
 * bindings. Each constructor fills the shared fields from its own view set, so the declared field
 * types are broad enough for both. The first constructor also stores its two EditTexts as
 * txtChangePassword and txtChangePasswordRepeat; the second leaves those fields null.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import viewbinding.ListTopBinding;

import viewbinding.FooterBinding;

public final class ChangePasswordOrLegalBinding {
    public final View container;
    /**
     * Holds an ImageView from the first constructor or a FooterBinding from the second, hence
     * Object.
     */
    public final Object content;
    public final View image;
    public final TextView textLabel;
    public final TextView titleLabel;
    /**
     * An EditText in the first constructor, a ListTopBinding in the second.
     */
    public final Object input;
    public final View footer;
    /** The change-password fields (input and footer) under the names its click listener reads. */
    public EditText txtChangePassword;
    public EditText txtChangePasswordRepeat;

    /**
     * For the change-password form, input and footer are the two password fields, each stored
     * under two field names.
     */
    public ChangePasswordOrLegalBinding(Button button, ImageView contentImage, ImageView image, TextView textLabel, TextView titleLabel, RelativeLayout layout, EditText input, EditText footer) {
        this.container = button;
        this.content = contentImage;
        this.image = image;
        this.textLabel = textLabel;
        this.titleLabel = titleLabel;
        this.input = input;
        this.footer = footer;
        this.txtChangePassword = input;
        this.txtChangePasswordRepeat = footer;
    }

    /**
     * In this layout the ScrollView is stored as image and the list-top binding as input.
     */
    public ChangePasswordOrLegalBinding(LinearLayout container, FooterBinding content, TextView textLabel, TextView titleLabel, RelativeLayout layout, ScrollView scrollView, ListTopBinding fragment, View footer) {
        this.container = container;
        this.content = content;
        this.textLabel = textLabel;
        this.titleLabel = titleLabel;
        this.image = scrollView;
        this.input = fragment;
        this.footer = footer;
    }
}
