/*
 * A main-thread runnable that passes one purchase to whichever listener BillingManager holds when
 * it runs. It does nothing if no listener is set. Both kinds make the same call: kind 0 is posted
 * for promo purchases that will be consumed, and kind 1 for the others.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseTask implements Runnable {
    public final int kind;
    public final Purchase purchase;

    @Override
    public final void run() {
        int kind = this.kind;
        Purchase purchase = this.purchase;
        switch (kind) {
            case 0: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    listener.onPurchase(purchase);
                    return;
                } else {
                    return;
                }
            }
            default: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    listener.onPurchase(purchase);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public PurchaseTask(Purchase purchase, int i) {
        this.kind = i;
        this.purchase = purchase;
    }
}
