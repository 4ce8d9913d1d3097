/*
 * Deferred UI step run on a BaseActivity, where kind picks one action: hiding the alert dialog
 * layout, clearing and hiding the alert text field, hiding the menu container, or opening a shop
 * category. MenuClickHandler posts it on the main looper 500 ms after hiding the menu, with kinds
 * 2, 3, 4 and 6.
 */
package app.course.layout;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedAction implements Runnable {

	public final int kind;

	public final BaseActivity screen;

	@Override
	public final void run() {
		switch (kind) {
        case 0:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            final RelativeLayout alertDialog = (RelativeLayout)screen.findViewById(R.id.layoutAlertDialog);
            // findViewById returns null when no view with that id is in the current hierarchy, so
            // a missing alert layout is simply skipped.
            if (alertDialog != null) {
                alertDialog.setVisibility(View.GONE);
            }            
            return;
        case 1:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            final EditText editText = (EditText)screen.findViewById(R.id.txtAlert);
            if (editText != null) {
                final Editable text = editText.getText();
                // The text is cleared before the field is hidden, so it is empty if the field is
                // shown again.
                if (text != null) {
                    text.clear();
                }
            }            
            if (editText != null) {
                editText.setVisibility(View.GONE);
            }            
            return;	
        case 2:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openShopCategory("new");
            return;
		case 3:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openShopCategory("wellness");
            return;
		case 4:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openShopCategory("free");
            return;
        case 5:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            ((RelativeLayout)screen.findViewById(R.id.menuContainer)).setVisibility(View.GONE);
            return;
		// Any kind other than 0 to 5 lands here; MenuClickHandler uses 6 to open the featured
		// category.
		default:
			Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openShopCategory("featured");
            return;
		}
	}

	public DelayedAction(BaseActivity screen, int kind) {
		this.kind = kind;
		this.screen = screen;
	}
}
