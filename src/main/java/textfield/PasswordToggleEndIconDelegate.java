// Compile-only: Material PasswordToggleEndIconDelegate (its edit text, refreshIconState).
package textfield;

import android.widget.EditText;

public abstract class PasswordToggleEndIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();
}
