package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.SkuDetailsCallback;

import org.json.JSONObject;

import store.AcknowledgeListener;
import store.AcknowledgeRequest;
import store.ConsumeListener;
import store.ConsumeRequest;
import store.PurchaseQueryListener;
import store.PurchaseUpdateListener;
import store.SetupListener;
import store.SkuEntry;
import store.StoreCall;
import store.StoreClient;
import store.StoreResult;
import store.StoreResults;

import tasks.BillingRequest;

import text.StringUtils;

/**
 * Shared billing state lives in static fields. Callbacks post their work to the main looper, so
 * listeners run on the UI thread.
 */
public final class BillingManager implements SetupListener, PurchaseUpdateListener, ConsumeListener, AcknowledgeListener, PurchaseQueryListener {
    public static final BillingManager instance = new BillingManager();
    public static StoreClient billingClient = null;
    public static PurchaseListener listener = null;
    public static final ArrayList inAppSkus = new ArrayList();
    public static final ArrayList promoInAppSkus = new ArrayList();
    public static final ArrayList subscriptionSkus = new ArrayList();
    public static final ArrayList subscriptionDetails = new ArrayList();
    public static final ArrayList inAppDetails = new ArrayList();
    public static final ArrayList purchases = new ArrayList();
    public static boolean purchasesLoaded = false;

    /**
     * Copies skuList before iterating so changes to the caller's list do not affect the request.
     * With no client nothing happens, not even a callback. Any failure reaches the callback with
     * null details.
     */
    public static void querySkuDetails(String skuType, ArrayList skuList) {
        ArrayList skuList2 = new ArrayList(skuList);
        StoreClient client = billingClient;
        if (client != null) {
            SkuDetailsCallback callback = new SkuDetailsCallback(skuType, 2);
            StoreResult result = StoreResults.notReady;
            if (client.isReady()) {
                if (TextUtils.isEmpty(skuType)) {
                    zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = StoreResults.missingSkuType;
                } else {
                    ArrayList entries = new ArrayList();
                    Iterator iterator = skuList2.iterator();
                    while (iterator.hasNext()) {
                        String str = (String) iterator.next();
                        if (TextUtils.isEmpty(str)) {
                            // One empty sku aborts the whole query with an exception.
                            // refreshInventory catches it, so the remaining queries of that
                            // refresh are skipped.
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        entries.add(new SkuEntry(str));
                    }
                    // A non-null return ends here without invoking the callback. A null return
                    // reports the client's failure result instead.
                    if (client.execute(new BillingRequest(client, skuType, entries, callback), 30000, new androidx.activity.e_2(callback, 13), client.resultHandler()) != null) {
                        return;
                    }
                    result = client.failureResult();
                }
            }
            callback.onSkuDetailsResult(result, null);
        }
    }

    @Override
    public final void onBillingSetupFinished(StoreResult billingResult) {
        int responseCode = billingResult.responseCode;
        // 0 is OK and 3 is billing unavailable. Other codes are ignored, which leaves the cached
        // data as it is.
        if (responseCode == 0) {
            refreshInventory();
        } else if (responseCode == 3) {
            new Handler(Looper.getMainLooper()).post(new BillingResultTask(billingResult, 1));
        }
    }

    @Override
    public final void onConsumeResponse(StoreResult billingResult, String str) {
        // Failed consumes are dropped, and nothing here retries them.
        if (billingResult.responseCode == 0) {
            new Handler(Looper.getMainLooper()).post(new androidx.activity.b_2(str, 5));
        }
    }

    @Override
    public final void onPurchasesUpdated(StoreResult billingResult, List list) {
        int responseCode = billingResult.responseCode;
        // Code 1 (user canceled) gets a no-op task. Any other failure, or code 0 with a null list,
        // goes to the error task.
        if (responseCode != 0 || list == null) {
            if (responseCode == 1) {
                new Handler(Looper.getMainLooper()).post(new BillingTask(2));
                return;
            }
            new Handler(Looper.getMainLooper()).post(new BillingResultTask(billingResult, 0));
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            String orderId = purchase.c.optString("orderId");
            JSONObject json = purchase.c;
            boolean purchased = true;
            // A missing quantity defaults to 1. The purchase takes the consume path only if
            // element 0 of a() is in promoInAppSkus.
            boolean consumable = json.optInt("quantity", 1) > 0 && purchase.a().size() > 0 && promoInAppSkus.contains(purchase.a().get(0));
            StoreResult result = null;
            if (consumable) {
                // A purchaseState of 4 gets no listener call, no consume and no acknowledge. A
                // missing state defaults to 1, which proceeds.
                if (json.optInt("purchaseState", 1) == 4) {
                    purchased = false;
                }
                if (purchased) {
                    // The listener is notified before the consume starts, so it is called even if
                    // consuming later fails.
                    new Handler(Looper.getMainLooper()).post(new PurchaseTask(purchase, 0));
                    purchase.a().toString();
                    // Prefers "token" and falls back to "purchaseToken". optString never returns
                    // null, so an absent token reaches the request as an empty string.
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeRequest consumeRequest = new ConsumeRequest();
                    consumeRequest.purchaseToken = purchaseToken;
                    StoreClient client = billingClient;
                    if (client != null) {
                        result = StoreResults.notReady;
                        if (client.isReady()) {
                            if (client.execute(new StoreCall(client, consumeRequest, this, 3), 30000, new androidx.appcompat.widget.j_2(this, consumeRequest, 8), client.resultHandler()) != null) {
                                // Moves to the next purchase without calling onConsumeResponse
                                // directly here.
                                continue;
                            } else {
                                result = client.failureResult();
                            }
                        }
                        // A not-ready client or a failed execute is reported at once through the
                        // same handler. With no client nothing is reported.
                        onConsumeResponse(result, consumeRequest.purchaseToken);
                    }
                }
            } else {
                if (json.optInt("purchaseState", 1) == 4) {
                    purchased = false;
                }
                if (purchased) {
                    new Handler(Looper.getMainLooper()).post(new PurchaseTask(purchase, 1));
                    // A missing "acknowledged" defaults to true, so only purchases explicitly
                    // flagged false are acknowledged.
                    if (!json.optBoolean("acknowledged", true)) {
                        purchase.a().toString();
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest();
                        acknowledgeRequest.purchaseToken = purchaseToken;
                        StoreClient client = billingClient;
                        if (client != null) {
                            // Checks run in order: client ready, non-empty token, feature
                            // supported, then execute.
                            StoreResult notReady = StoreResults.notReady;
                            if (!client.isReady()) {
                                result = notReady;
                            } else if (TextUtils.isEmpty(acknowledgeRequest.purchaseToken)) {
                                zzb.zzo("BillingClient", "Please provide a valid purchase token.");
                                result = StoreResults.missingToken;
                            } else if (!client.featureSupported) {
                                result = StoreResults.unsupported;
                            } else if (client.execute(new StoreCall(client, acknowledgeRequest, this, 0), 30000, new androidx.activity.e_2(this, 10), client.resultHandler()) != null) {
                                continue;
                            } else {
                                result = client.failureResult();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first successful batch after a refresh replaces the cache and only sets the loaded flag.
     * Later batches append and post task 3 so the listener rechecks. A failed query leaves the
     * flag false, so the next batch is treated as the first.
     */
    public final void onQueryPurchases(StoreResult billingResult, List list) {
        if (billingResult.responseCode == 0) {
            list.size();
            if (!purchasesLoaded) {
                purchases.clear();
            }
            purchases.addAll(list);
            if (purchasesLoaded) {
                purchases.size();
                new Handler(Looper.getMainLooper()).post(new BillingTask(3));
            }
            if (!purchasesLoaded) {
                purchasesLoaded = true;
            }
        }
    }

    /**
     * Clearing first means getPrice, findSkuDetails and isPurchased see empty data until the
     * callbacks refill it. Promo skus are queried as "inapp". An exception is printed and skips
     * the remaining queries.
     */
    public final void refreshInventory() {
        try {
            subscriptionDetails.clear();
            inAppDetails.clear();
            purchases.clear();
            purchasesLoaded = false;
            querySkuDetails("subs", subscriptionSkus);
            querySkuDetails("inapp", inAppSkus);
            querySkuDetails("inapp", promoInAppSkus);
            StoreClient client = billingClient;
            if (client != null) {
                client.queryPurchases("inapp", this);
            }
            StoreClient client2 = billingClient;
            if (client2 != null) {
                client2.queryPurchases("subs", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches in-app details before subscriptions. Returns an empty string when nothing matches
     * or any exception occurs.
     */
    public static String getPrice(String sku) {
        try {
            ArrayList arrayList = inAppDetails;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails item = (SkuDetails) it.next();
                if (StringUtils.textEquals(item.b(), sku, true)) {
                    String price = item.getPrice();
                    return price;
                }
            }
            ArrayList arrayList2 = subscriptionDetails;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                SkuDetails item2 = (SkuDetails) it2.next();
                if (StringUtils.textEquals(item2.b(), sku, true)) {
                    String price = item2.getPrice();
                    return price;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Iterates a copy so that callbacks changing the list do not disturb the loop. Returns false
     * when no client exists. Compares only element 0 of a(), with case-sensitive equality, and an
     * exception there yields false.
     */
    public static boolean isPurchased(String sku) {
        try {
            if (billingClient != null) {
                ArrayList temp = new ArrayList(purchases);
                Iterator it = temp.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    if (purchase != null && ((String) purchase.a().get(0)).equals(sku)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
