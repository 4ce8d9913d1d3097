package support;

import app.billing.BillingActivity;

/** Resume task slot of a billing screen; it runs nothing. */
public final class ActivityTask {
    public ActivityTask(BillingActivity activity, int kind) {
    }
}
