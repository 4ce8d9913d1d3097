// Compile-only: Material TextInputLayout's password-toggle end icon (ClickHandler mode 2).
package listener;

import android.widget.EditText;

public abstract class PasswordFieldView {
    public EditText textView;

    public abstract void afterToggle();
}
