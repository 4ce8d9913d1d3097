package observers;

import app.billing.BillingActivity;

/** Lifecycle observer slot of a billing screen; it observes nothing. */
public final class ActivityObserver {
    public ActivityObserver(BillingActivity activity) {
    }
}
