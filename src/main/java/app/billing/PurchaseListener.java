/*
 * Callbacks that receive either a single purchase or a list of fetched purchases.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {
    void onPurchase(Purchase purchase);

    void onPurchasesFetched(List purchases);
}
