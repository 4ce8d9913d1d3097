/*
 * An abstract screen base that ties itself to the billing state kept in BillingManager's static
 * fields. On each resume with a ready client, it registers itself as the manager's listener. It
 * then posts a main-thread task that asks the screen to reload its pro-purchase data, and tells
 * the manager to re-query product details and purchases. It also offers a progress dialog that is
 * created on first use and cannot be canceled. A static lookup returns loaded product details by
 * SKU, checking one-time products before subscriptions.
 */
package app.billing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import screen.BaseActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;
import java.util.List;

import observers.ActivityObserver;

import kotlin.Unit;
import kotlin.text.StringsKt;

import support.ActivityTask;

public abstract class BillingActivity extends BaseActivity implements PurchaseListener {
    public final ActivityObserver lifecycleObserver = new ActivityObserver(this);
    public final ActivityTask resumeHandler = new ActivityTask(this, 1);
    /**
     * Because this is a final true constant, the guard in onResume never skips the billing work.
     */
    public final boolean billingEnabled = true;
    /**
     * Stays null until showProgress first runs, and is reused by every later call.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onPurchasesFetched(List purchases) {
        String log = "-> InAppBilling onIAPSubscriptionsFetched count = " + purchases.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (billingEnabled) {
            BillingManager instance = BillingManager.instance;
            BillingClient client = BillingManager.billingClient;
            // Without a client, or with one that is not yet connected, nothing is registered and
            // nothing is refreshed on this resume.
            if (client != null && client.isReady()) {
                // This is set before posting because BillingTask kind 0 reads
                // BillingManager.listener when it runs and casts it to BaseActivity. A
                // subclass reaching this path must therefore be one.
                BillingManager.listener = this;
                new Handler(Looper.getMainLooper()).post(new BillingTask(0));
                // refreshInventory clears the cached details and purchases before it re-queries
                // them, so findSkuDetails sees empty lists right after this call.
                instance.refreshInventory();
            }
        }
    }

    public void onDownloadFinished(ProgressDialog progressDialog) {
    }

    // Creates the dialog on first use, then shows it unless it is already showing.
    public final void showProgress(String title, String message) {
        // obj acts as a flag: it stays null only when no dialog exists yet, and that case leads to
        // the creation step at the end.
        Object obj = null;
        if (progressDialog != null) {
            Dialog dialog = progressDialog;
            if (dialog != null) {
                obj = Boolean.valueOf(dialog.isShowing());
            }
            // A dialog that is already on screen is left alone, so its title and message are not
            // updated.
            if (!((Boolean) obj).booleanValue()) {
                if (title != null) {
                    Dialog dialog2 = progressDialog;
                    if (dialog2 != null) {
                        dialog2.setTitle(title);
                    }
                }
                if (message != null) {
                    ProgressDialog progressDialog2 = progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.setMessage(message);
                    }
                }

                ProgressDialog progressDialog3 = progressDialog;
                if (progressDialog3 != null) {
                    // Style 1 is ProgressDialog.STYLE_HORIZONTAL, which draws a bar instead of a
                    // spinner.
                    progressDialog3.setProgressStyle(1);
                }
                Dialog dialog3 = progressDialog;
                if (dialog3 != null) {
                    dialog3.setCancelable(false);
                }
                Dialog dialog4 = progressDialog;
                if (dialog4 != null) {
                    dialog4.show();
                }
            }
            // Records that a dialog existed, so the creation branch below is skipped.
            obj = Unit.INSTANCE;
        }
        if (obj == null) {
            // The nested call now finds a non-null dialog that is not showing, so it configures
            // and shows it, and the recursion goes only one level deep.
            progressDialog = new ProgressDialog(this);
            showProgress(title, message);
        }
    }

    /**
     * Matching ignores case, and in-app entries are checked before any subscription with the same
     * SKU. For example, "Pro_Monthly" matches a detail whose SKU is "pro_monthly". Returns null
     * when neither list holds the SKU.
     */
    public static SkuDetails findSkuDetails(String sku) {
        SkuDetails details;
        Iterator iterator = BillingManager.inAppDetails.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                Iterator iterator2 = BillingManager.subscriptionDetails.iterator();
                while (iterator2.hasNext()) {
                    details = (SkuDetails) iterator2.next();
                    if (StringsKt.equals(details.getSku(), sku, true)) {
                        return details;
                    }
                }
                return null;
            }
            details = (SkuDetails) iterator.next();
            if (StringsKt.equals(details.getSku(), sku, true)) {
                return details;
            }
        }
    }
}
