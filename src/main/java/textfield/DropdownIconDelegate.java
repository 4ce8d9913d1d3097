// Compile-only: Material DropdownMenuEndIconDelegate (autoCompleteTextView, setEndIconChecked, popupShowing).
package textfield;

import android.widget.AutoCompleteTextView;

public abstract class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public abstract void setEndIconChecked(boolean checked);
}
