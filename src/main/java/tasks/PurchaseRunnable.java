package tasks;

import com.android.billingclient.api.Purchase;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.shop.SubscriptionView;

/**
 * After the store reports a purchase on the subscription screen: premium access is read again
 * from the store and the user is told (alert 122 then leads home).
 */
public final class PurchaseRunnable implements Runnable {
    private final Purchase purchase;
    private final SubscriptionView view;

    public PurchaseRunnable(int kind, Purchase purchase, SubscriptionView view) {
        this.purchase = purchase;
        this.view = view;
    }

    @Override
    public void run() {
        view.getProPurchaseData();
        view.showAlert(view.getString(R.string.yuju), view.getString(R.string.subscriptionPurchased), view.getString(R.string.ok), null, 122, null);
    }
}
