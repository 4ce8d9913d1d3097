/*
 * Shows a contact form with a topic spinner, a message field and a send button, backed by a
 * ContactPresenter. onCreate inflates activity_contact and requires a long chain of views, but
 * keeps only four of them in binding. It then calls the base onCreate and fills the spinner with a
 * prompt followed by four topics. onSetupViews sets up the footer and list header, and
 * onSetupComplete attaches the send handler. resetForm clears the message and topic index, and
 * alert code 109 resets the form and closes the screen with a slide-out.
 */
package com.sylafen.mypo.view.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.user.ContactTopicListener;
import viewbinding.HeaderBinding;
import com.sylafen.mypo.databinding.ActivityContactBinding;
import viewbinding.ListTopBinding;


import app.course.layout.BaseActivity;

import app.util.UiHelper;
import com.sylafen.mypo.R;

import java.util.ArrayList;

import ui.ScreenDecor;

import viewbinding.FooterBinding;

import listener.ClickHandler;

import app.user.presenter.ContactPresenter;

import app.transition.ActivityTransitions;
import kotlin.jvm.internal.Intrinsics;

public final class ContactView extends BaseActivity {
    public static final int NO_RESULT = 0;

    /**
     * Set in onCreate once the whole chain of required views is found; the guarded readers throw
     * if it is still null.
     */
    public ActivityContactBinding binding;
    /**
     * Spinner entries in display order: the selectTopic prompt at position 0, then category1 to
     * category4 at positions 1 to 4.
     */
    public final ArrayList<String> categories = new ArrayList<>();
    /**
     * Position in categories, where 0 is the prompt; within this class only resetForm writes it.
     */
    public int selectedCategory;

    @Override
    public final void onAlertResult(int alert) {
        super.onAlertResult(alert);
        if (alert == 109) {
            // The form is cleared before the activity finishes; the close goes through finish and
            // slideOut directly, as this class does not override onBackPressed.
            resetForm();
            finish();
            ActivityTransitions.slideOut(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // tag and presenter are assigned before inflation and before the base onCreate call.
        tag = "ContactView";
        presenter = new ContactPresenter(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_contact, null, false);
        // Binds the layout's views; fails with the id of the first one that is missing.
        int missingId = R.id.btnContactCategoryDropdown;
        // The dropdown icon is only checked, not kept; the same holds for the content area, both
        // labels, the scroll view, the topic container, the spinner and the offset view.
        if ((ImageView) UiHelper.findChildViewById(rootView, R.id.btnContactCategoryDropdown) != null) {
            missingId = R.id.btnSendContact;
            Button button = (Button) UiHelper.findChildViewById(rootView, R.id.btnSendContact);
            if (button != null) {
                missingId = R.id.categoryContainer;
                RelativeLayout categoryContainer = (RelativeLayout) UiHelper.findChildViewById(rootView, R.id.categoryContainer);
                if (categoryContainer != null) {
                    missingId = R.id.content;
                    if ((LinearLayout) UiHelper.findChildViewById(rootView, R.id.content) != null) {
                        missingId = R.id.footer;
                        View footer = UiHelper.findChildViewById(rootView, R.id.footer);
                        if (footer != null) {
                            // The footer's binding object is discarded, and so is the header's
                            // below.
                            FooterBinding.bind(footer);
                            missingId = R.id.header;
                            View header = UiHelper.findChildViewById(rootView, R.id.header);
                            if (header != null) {
                                HeaderBinding.bind(header);
                                missingId = R.id.lblContactDescription;
                                if ((TextView) UiHelper.findChildViewById(rootView, R.id.lblContactDescription) != null) {
                                    missingId = R.id.lblContactTitle;
                                    if ((TextView) UiHelper.findChildViewById(rootView, R.id.lblContactTitle) != null) {
                                        // The root must be a RelativeLayout, or this cast throws
                                        // ClassCastException.
                                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                        // From here on, missingId is not set before each check but
                                        // in the matching else branch. The error still names the
                                        // absent view: a missing spTopicContainer, for example,
                                        // reaches the else that assigns R.id.spTopicContainer.
                                        if ((ScrollView) UiHelper.findChildViewById(rootView, R.id.scrollView) != null) {
                                            if ((RelativeLayout) UiHelper.findChildViewById(rootView, R.id.spTopicContainer) != null) {
                                                if ((Spinner) UiHelper.findChildViewById(rootView, R.id.spinnerContactCategory) != null) {
                                                    EditText input = (EditText) UiHelper.findChildViewById(rootView, R.id.txtContact);
                                                    if (input != null) {
                                                        View listTop = UiHelper.findChildViewById(rootView, R.id.viewListTop);
                                                        if (listTop != null) {
                                                            ListTopBinding.bind(listTop);
                                                            if (UiHelper.findChildViewById(rootView, R.id.viewOffset) != null) {
                                                                // binding keeps only the send button, the category
                                                                // container, the root and the message field.
                                                                binding = new ActivityContactBinding(button, categoryContainer, relativeLayout, input);
                                                                setContentView(relativeLayout);
                                                                // The spinner is filled only after the base onCreate
                                                                // has returned.
                                                                super.onCreate(savedInstanceState);
                                                                // categories is final and initialised at its
                                                                // declaration, so each null check passes and all
                                                                // five strings are added.
                                                                ArrayList<String> arrayList = this.categories;
                                                                if (arrayList != null) {
                                                                    arrayList.add(getString(R.string.selectTopic));
                                                                }
                                                                if (arrayList != null) {
                                                                    arrayList.add(getString(R.string.category1));
                                                                }
                                                                if (arrayList != null) {
                                                                    arrayList.add(getString(R.string.category2));
                                                                }
                                                                if (arrayList != null) {
                                                                    arrayList.add(getString(R.string.category3));
                                                                }
                                                                if (arrayList != null) {
                                                                    arrayList.add(getString(R.string.category4));
                                                                }

                                                                Intrinsics.checkNotNull(arrayList);
                                                                // Each entry is drawn with
                                                                // item_spinner_contact_category; the adapter holds
                                                                // categories itself as its data.
                                                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_contact_category, arrayList);
                                                                // Looked up again through the activity because the
                                                                // spinner was only checked, not stored, during
                                                                // binding; setContentView has already attached it.
                                                                Spinner spinner = (Spinner) findViewById(R.id.spinnerContactCategory);
                                                                spinner.setAdapter(arrayAdapter);
                                                                // The listener is built with this activity and the
                                                                // value 2.
                                                                spinner.setOnItemSelectedListener(new ContactTopicListener(this, 2));
                                                                return;
                                                            }
                                                            missingId = R.id.viewOffset;
                                                        } else {
                                                            missingId = R.id.viewListTop;
                                                        }
                                                    } else {
                                                        missingId = R.id.txtContact;
                                                    }
                                                } else {
                                                    missingId = R.id.spinnerContactCategory;
                                                }
                                            } else {
                                                missingId = R.id.spTopicContainer;
                                            }
                                        } else {
                                            missingId = R.id.scrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Ends with the full resource name, for example "com.sylafen.mypo:id/viewOffset" when
        // only the last view is missing.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onSetupComplete() {
        ActivityContactBinding contactBinding = this.binding;
        if (contactBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) contactBinding.btnSendContact).setOnClickListener(new ClickHandler(this, 9));
    }

    @Override
    public final void onSetupViews() {
        // Configures the footer and the list header with the contact icon and title.
        ScreenDecor.colorStatusBar(this);
        findRootView();
        ScreenDecor.colorNavigationBar(this);
        // The footer is set up with the value 4 before the list header is configured.
        setupFooter(4);
        View view = findViewById(R.id.viewListTop);
        // Throws, naming the findViewById expression, if viewListTop is absent, although onCreate
        // already required it.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.viewListTop)");
        String string = getString(R.string.contact);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact)");
        // The list header shows the ico_contact_top_list icon and the contact string.
        setupListTop(view, R.drawable.ico_contact_top_list, string);
    }

    /** Empties the message and goes back to the topic prompt. */
    public final void resetForm() {
        // Uses binding without the guard the other methods have, so onCreate must already have
        // completed.
        binding.txtContact.setText("");
        // 0 is the position of the selectTopic entry, the first string onCreate adds to
        // categories.
        selectedCategory = 0;
    }
}
