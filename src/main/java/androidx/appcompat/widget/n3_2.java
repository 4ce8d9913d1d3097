// Shrunk name of the contact screen's view binding (layout activity_contact).
package androidx.appcompat.widget;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class n3_2 {
    public final RelativeLayout root;
    /** Send button. */
    public final Button b;
    public final EditText txtContact;

    public n3_2(Button btnSendContact, RelativeLayout categoryContainer, RelativeLayout root, EditText txtContact) {
        this.root = root;
        this.b = btnSendContact;
        this.txtContact = txtContact;
    }
}
