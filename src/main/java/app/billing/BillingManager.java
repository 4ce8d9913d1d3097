/*
 * A singleton that drives Play Billing through shared static state: the client, the current
 * listener, the SKU lists to query, and the loaded product details and purchases. refreshInventory
 * clears those caches, queries details for subscription, in-app and promo in-app SKUs, and queries
 * owned purchases of both types. Owned purchases arrive in onQueryPurchasesResponse. New purchases
 * arrive in onPurchasesUpdated, which hands each one to the listener and then either consumes it
 * (promo items) or acknowledges it. Results reach screens only through tasks posted to the main
 * looper, and those tasks read the static listener at the moment they run.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listeners.SkuDetailsCallback;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import util.JsonUtils;
import app.ui.RunnableDispatcher;

public final class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener, ConsumeResponseListener, AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public static final BillingManager instance = new BillingManager();
    /**
     * Methods here skip their client work while this is null, and isPurchased then reports false.
     */
    public static BillingClient billingClient = null;
    /**
     * The posted tasks read this when they run, not when they are posted, so whichever screen
     * registered last receives the result.
     */
    public static PurchaseListener listener = null;
    /** The screen that built the billing client. */
    public static android.app.Activity activity = null;
    /**
     * Product IDs to query. Promo IDs are also queried as "inapp", and membership in
     * promoInAppSkus decides whether onPurchasesUpdated consumes or acknowledges a purchase.
     */
    public static final ArrayList inAppSkus = new ArrayList();
    public static final ArrayList promoInAppSkus = new ArrayList();
    public static final ArrayList subscriptionSkus = new ArrayList();
    public static final ArrayList subscriptionDetails = new ArrayList();
    public static final ArrayList inAppDetails = new ArrayList();
    /**
     * Filled by onQueryPurchasesResponse from both the in-app and the subscription queries.
     */
    public static final ArrayList purchases = new ArrayList();
    /**
     * Set to false by refreshInventory. It tells onQueryPurchasesResponse whether a successful
     * answer is the first or the second one.
     */
    public static boolean purchasesLoaded = false;

    public static void querySkuDetails(String skuType, ArrayList skuList) {
        // Works on a copy, so later changes to the caller's list do not affect this query.
        ArrayList skuList2 = new ArrayList(skuList);
        BillingClient client = billingClient;
        if (client != null) {
            SkuDetailsCallback callback = new SkuDetailsCallback(skuType, 2);
            // The default answer when the client is not ready. It is handed to the callback below
            // together with null details.
            BillingResult result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
            if (client.isReady()) {
                if (TextUtils.isEmpty(skuType)) {
                    Log.w("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build();
                } else {
                    ArrayList entries = new ArrayList();
                    Iterator iterator = skuList2.iterator();
                    while (iterator.hasNext()) {
                        String str = (String) iterator.next();
                        if (TextUtils.isEmpty(str)) {
                            // An empty SKU throws instead of reaching the callback.
                            // refreshInventory catches the exception, which also skips every query
                            // that would have followed.
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        entries.add(str);
                    }
                    // The client answers the callback itself.
                    client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(entries).setType(skuType).build(), callback);
                    return;
                }
            }
            // Reached when the client is not ready (SERVICE_DISCONNECTED) or the type is empty
            // (DEVELOPER_ERROR); in both cases the details are null.
            callback.onSkuDetailsResponse(result, null);
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // Code 0 (OK) reloads inventory on a new connection. Code 3 (BILLING_UNAVAILABLE) is
        // reported through BillingResultTask kind 1. Every other code is ignored.
        if (responseCode == 0) {
            refreshInventory();
        } else if (responseCode == 3) {
            new Handler(Looper.getMainLooper()).post(new BillingResultTask(billingResult, 1));
        }
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        if (billingResult.getResponseCode() == 0) {
            // Only a successful consume posts work, and it carries the purchase token; failed
            // consumes are dropped.
            new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(str, 5));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        // USER_CANCELED (1) goes to BillingTask kind 2. Any other error, or OK with a null list,
        // goes to BillingResultTask kind 0.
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
            String orderId = purchase.getOrderId();
            JSONObject json = JsonUtils.parse(purchase.getOriginalJson());
            boolean purchased = true;
            // A missing quantity defaults to 1. The purchase takes the consume path only if
            // element 0 of getSkus() is in promoInAppSkus.
            boolean consumable = json.optInt("quantity", 1) > 0 && purchase.getSkus().size() > 0 && promoInAppSkus.contains(purchase.getSkus().get(0));
            BillingResult result = null;
            if (consumable) {
                // A purchaseState of 4 skips the purchase entirely: no listener call and no
                // consume. A missing field counts as 1.
                if (json.optInt("purchaseState", 1) == 4) {
                    purchased = false;
                }
                if (purchased) {
                    // The listener task is posted before consumption is requested, and it runs
                    // later on the main thread.
                    new Handler(Looper.getMainLooper()).post(new PurchaseTask(purchase, 0));
                    purchase.getSkus().toString();
                    // Uses "token" when present and falls back to "purchaseToken".
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeRequest = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    BillingClient client = billingClient;
                    if (client != null) {
                        result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
                        if (client.isReady()) {
                            // Moves to the next purchase; the client answers onConsumeResponse.
                            client.consumeAsync(consumeRequest, this);
                            continue;
                        }
                        // A client that is not ready is treated as a failed consume, which
                        // onConsumeResponse ignores.
                        onConsumeResponse(result, consumeRequest.getPurchaseToken());
                    }
                }
            } else {
                if (json.optInt("purchaseState", 1) == 4) {
                    purchased = false;
                }
                if (purchased) {
                    // Non-promo purchases reach the listener whatever their acknowledged flag.
                    // Acknowledgement is requested only when the JSON says false; a missing flag
                    // counts as already acknowledged.
                    new Handler(Looper.getMainLooper()).post(new PurchaseTask(purchase, 1));
                    if (!json.optBoolean("acknowledged", true)) {
                        purchase.getSkus().toString();
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgeRequest = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        BillingClient client = billingClient;
                        if (client != null) {
                            // Checks run in order: client ready, non-empty token, then the request.
                            BillingResult notReady = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build();
                            if (!client.isReady()) {
                                result = notReady;
                            } else if (TextUtils.isEmpty(acknowledgeRequest.getPurchaseToken())) {
                                Log.w("BillingClient", "Please provide a valid purchase token.");
                                result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).build();
                            } else {
                                client.acknowledgePurchase(acknowledgeRequest, this);
                                continue;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A screen created later builds a new client when this one is not ready.
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }

    /**
     * refreshInventory issues two purchase queries, and their answers can arrive in either order.
     * The first successful answer clears the list and sets the flag. The second appends to the
     * list and posts BillingTask kind 3 so the listener reloads. For example, 2 in-app purchases
     * followed by 1 subscription give 3 entries and one post. A failed answer is dropped and does
     * not flip the flag, so if one query fails no post is made.
     */
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        if (billingResult.getResponseCode() == 0) {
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
     * Until the new answers arrive, the lookups built on these caches return null, false or an
     * empty string. Any exception thrown here, including one from an empty SKU, is only printed.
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
            BillingClient client = billingClient;
            if (client != null) {
                client.queryPurchasesAsync("inapp", this);
            }
            BillingClient client2 = billingClient;
            if (client2 != null) {
                client2.queryPurchasesAsync("subs", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in the same order and with the same case-insensitive match as findSkuDetails. An
     * unknown SKU, or an exception during the search, gives an empty string.
     */
    public static String getPrice(String sku) {
        try {
            ArrayList arrayList = inAppDetails;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails item = (SkuDetails) it.next();
                if (StringsKt.equals(item.getSku(), sku, true)) {
                    String price = item.getPrice();
                    return price;
                }
            }
            ArrayList arrayList2 = subscriptionDetails;
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                SkuDetails item2 = (SkuDetails) it2.next();
                if (StringsKt.equals(item2.getSku(), sku, true)) {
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
     * when no client exists. Compares only element 0 of getSkus(), with case-sensitive equality, and an
     * exception there yields false.
     */
    public static boolean isPurchased(String sku) {
        try {
            if (billingClient != null) {
                ArrayList temp = new ArrayList(purchases);
                Iterator it = temp.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    if (purchase != null && purchase.getSkus().get(0).equals(sku)) {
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
