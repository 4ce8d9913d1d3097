/*
 * Text watcher that restyles one EditText, picked by index from the editTexts list, on each text
 * change: the text takes the primary colour, the hint turns white, and the background depends on
 * whether the new text is empty. The other two callbacks do nothing beyond a null check.
 */
package app.course.layout;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.sylafen.mypo.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HintTextWatcher implements TextWatcher {

    /**
     * Raw list; every element read here is cast to EditText, and index must be within its bounds
     * or get throws.
     */
    public final ArrayList editTexts;
	public final int index;
	public final BaseActivity screen;

	public HintTextWatcher(final ArrayList editTexts, final int index, final BaseActivity screen) {
        this.editTexts = editTexts;
		this.index = index;
		this.screen = screen;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        ((EditText)editTexts.get(index)).setTextColor(ContextCompat.getColor(screen, R.color.colorPrimary));
        ((EditText)editTexts.get(index)).setHintTextColor(ContextCompat.getColor(screen, R.color.white));
        EditText editText;
        int background;
        // Typing "a" gives length 1 and the solid txt_white background; deleting back to "" gives
        // length 0 and txt_white_alpha.
        if (String.valueOf(charSequence).length() > 0) {
            editText = (EditText)editTexts.get(index);
            background = R.drawable.txt_white;
        }
        else {
            editText = (EditText)editTexts.get(index);
            background = R.drawable.txt_white_alpha;
        }
        editText.setBackground(ContextCompat.getDrawable(screen, background));
    }
}
