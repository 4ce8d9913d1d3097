/*
 * A runnable posted to the main looper that acts on BillingManager.listener according to its
 * numeric kind. Kind 0, sent after a resume, and kind 3, sent after the second purchases answer,
 * both ask the screen to reload its pro-purchase data. Kind 1 logs that billing is unavailable.
 * Kind 2, sent when the user cancels, does nothing. The listener is read when the task runs, and a
 * null listener makes every kind a no-op.
 */
package app.billing;

import app.course.layout.BaseActivity;

public final class BillingTask implements Runnable {
    public final int kind;

    @Override
    public final void run() {
        switch(this.kind) {
            // Kinds 0 and 3 cast the listener to BaseActivity, and any other listener
            // type throws ClassCastException here.
            case 0: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    BaseActivity activity = (BaseActivity) listener;
                    activity.getProPurchaseData();
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    // Unlike kinds 0 and 3, this cast requires a BillingActivity.
                    BillingActivity activity = (BillingActivity) listener;
                    activity.logMessage(activity.tag, "-> InAppBilling onGooglePlayNotAvailable");
                    return;
                } else {
                    return;
                }
            }
            case 2:
                return;
            case 3: {
                PurchaseListener listener = BillingManager.listener;
                if (listener != null) {
                    BaseActivity activity = (BaseActivity) listener;
                    activity.getProPurchaseData();
                    return;
                } else {
                    return;
                }
            }
            default: {
                return;
            }
        }
    }

    public BillingTask(int i) {
        this.kind = i;
    }
}
