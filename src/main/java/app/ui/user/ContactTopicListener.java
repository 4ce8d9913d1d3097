package app.ui.user;

import android.view.View;
import android.widget.AdapterView;

import com.sylafen.mypo.view.user.ContactView;

/** The contact screen's topic spinner: the chosen position is the topic sent with the message. */
public final class ContactTopicListener implements AdapterView.OnItemSelectedListener {
    public final ContactView view;
    public final int mode;

    public ContactTopicListener(ContactView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        view.selectedCategory = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
