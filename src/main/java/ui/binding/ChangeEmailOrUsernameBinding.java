package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Groups the button, text label, title label and input views of the change-email or
 * change-username screen so callers reach them directly.
 */
public final class ChangeEmailOrUsernameBinding {
    public final Button button;
    public final TextView textLabel;
    public final TextView titleLabel;
    public final EditText input;
    
    public ChangeEmailOrUsernameBinding(Button button, TextView textLabel, TextView titleLabel, RelativeLayout layout, EditText input){
        this.button = button;
        this.textLabel = textLabel;
        this.titleLabel = titleLabel;
        this.input = input;
    }
}
