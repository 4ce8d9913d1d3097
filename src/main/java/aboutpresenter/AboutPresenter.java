package aboutpresenter;

import java.util.ArrayList;

import app.account.AccountPresenter;
import com.sylafen.mypo.view.about.AboutView;
import help.HelpItem;

/** Presenter of the about screen; the screen fills items with the saved settings' sections. */
public final class AboutPresenter extends AccountPresenter {
    public final ArrayList<HelpItem> items = new ArrayList<>();

    public AboutPresenter(AboutView view) {
        super(view);
        this.tag = AboutPresenter.class.getSimpleName();
    }
}
