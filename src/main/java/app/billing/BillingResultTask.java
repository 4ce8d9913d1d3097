/*
 * A main-thread runnable that reports a billing error to the listener BillingManager holds when it
 * runs. It does nothing if no listener is set.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

public final class BillingResultTask implements Runnable {
    public final int kind;
    public final BillingResult billingResult;

    @Override
    public final void run() {
        int kind = this.kind;
        BillingResult result = this.billingResult;
        // Kind 0 comes from errors in onPurchasesUpdated and only builds a log string. Any other
        // kind, posted on BILLING_UNAVAILABLE, logs through the listener.
        switch (kind) {
            case 0: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    String log = "-> InAppBilling onIAPPurchaseError = " + result.getResponseCode();
                    return;
                } else {
                    return;
                }
            }
            default: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    // This cast requires the listener to be a BillingActivity.
                    BillingActivity activity = (BillingActivity) listener;
                    activity.logMessage(activity.tag, "-> InAppBilling onGooglePlayNotAvailable");
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public BillingResultTask(BillingResult billingResult, int i) {
        this.kind = i;
        this.billingResult = billingResult;
    }
}
