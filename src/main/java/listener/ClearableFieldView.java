// Compile-only: Material TextInputLayout's clear-text end icon (ClickHandler mode 0).
package listener;

import android.widget.EditText;

public abstract class ClearableFieldView {
    public EditText input;

    public abstract void afterClear();
}
