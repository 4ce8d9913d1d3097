// Hand-written view binding of the password recovery screen (layout activity_recover_password).
// input and txtRecoverPassword are the same field under the names its two callers use.
package password;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RecoverPasswordBinding {
    public final RelativeLayout rootLayout;
    public final Button button;
    public final TextView descriptionView;
    public final TextView titleView;
    public final EditText input;
    public final EditText txtRecoverPassword;

    public RecoverPasswordBinding(RelativeLayout rootLayout, Button btnRecoverPassword, TextView lblRecoverPasswordText,
            TextView lblRecoverPasswordTitle, RelativeLayout root, EditText txtRecoverPassword) {
        this.rootLayout = rootLayout;
        this.button = btnRecoverPassword;
        this.descriptionView = lblRecoverPasswordText;
        this.titleView = lblRecoverPasswordTitle;
        this.input = txtRecoverPassword;
        this.txtRecoverPassword = txtRecoverPassword;
    }
}
