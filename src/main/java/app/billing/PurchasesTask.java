/*
 * A main-thread runnable carrying a purchase list for BillingManager's current listener. Kind 0
 * only builds a count string, while any other kind hands the list to onPurchasesFetched. Nothing
 * happens when no listener is set.
 */
package app.billing;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesTask implements Runnable {
    public final int kind;
    public final List purchases;

    @Override
    public final void run() {
        int kind = this.kind;
        List it = this.purchases;
        switch (kind) {
            case 0: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    String log = "-> InAppBilling onIAPPurchasesFetched count = " + it.size();
                    return;
                } else {
                    return;
                }
            }
            default: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    listener.onPurchasesFetched(it);
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public PurchasesTask(int i, ArrayList it) {
        this.kind = i;
        // Keeps the caller's list by reference, so changes the caller makes before the task runs
        // are visible to the listener.
        this.purchases = it;
    }
}
