// The contact screen's view binding (layout activity_contact).
package com.sylafen.mypo.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class ActivityContactBinding {
    public final RelativeLayout root;
    public final Button btnSendContact;
    public final EditText txtContact;

    /**
     * Does no lookup: the caller passes views it has already found, and three of them go straight
     * into the fields.
     */
    public ActivityContactBinding(Button btnSendContact, RelativeLayout categoryContainer, RelativeLayout root, EditText txtContact) {
        this.root = root;
        this.btnSendContact = btnSendContact;
        this.txtContact = txtContact;
    }
}
