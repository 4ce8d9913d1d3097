package presenters;

import app.account.AccountPresenter;
import com.sylafen.mypo.view.shop.SubscriptionView;

/** Presenter of the subscription screen; its requests are the shared ones (events, purchases). */
public final class SubscriptionPresenter extends AccountPresenter {
    public SubscriptionPresenter(SubscriptionView view, int kind) {
        super(view);
    }
}
