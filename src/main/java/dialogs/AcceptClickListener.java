package dialogs;

import android.content.DialogInterface;

/** Closes the dialog it belongs to. */
public final class AcceptClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
