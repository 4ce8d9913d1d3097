// Compile-only: Material DropdownMenuEndIconDelegate (autoCompleteTextView, setEndIconChecked,
// dropdownPopupDirty, showHideDropdown).
package textfield;

import android.widget.AutoCompleteTextView;

public abstract class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    /**
     * A plain flag: nothing in this class sets it or reads it.
     */
    public boolean dropdownPopupDirty;

    public abstract void setEndIconChecked(boolean checked);

    /**
     * Abstract, like setEndIconChecked, so each subclass must supply both.
     */
    public abstract void showHideDropdown();
}
