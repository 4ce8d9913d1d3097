// Compile-only: Material ClearTextEndIconDelegate (its edit text, refreshIconState, animateIcon).
package textfield;

import android.widget.EditText;

public abstract class ClearTextEndIconDelegate {
    public EditText editText;

    public abstract void refreshIconState();

    public abstract void animateIcon(boolean show);
}
