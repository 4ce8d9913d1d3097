package listeners;

import android.os.Handler;
import android.os.Looper;
import app.billing.BillingManager;
import app.billing.PurchasesTask;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the store's details of the products of one type ("subs" or "inapp") in BillingManager and
 * tells the screen, so prices that come after its content still reach it.
 */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {
    private final String skuType;

    public SkuDetailsCallback(String skuType, int kind) {
        this.skuType = skuType;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> details) {
        if (billingResult.getResponseCode() != 0 || details == null) {
            return;
        }
        boolean subscriptions = "subs".equals(skuType);
        (subscriptions ? BillingManager.subscriptionDetails : BillingManager.inAppDetails).addAll(details);
        new Handler(Looper.getMainLooper()).post(new PurchasesTask(1, new ArrayList(details)));
    }
}
