package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's BillingClient (the Play billing service cannot run here). It
 * connects at once, describes every SKU asked for, and answers unpaid: purchase queries are empty
 * and a purchase flow ends with USER_CANCELED. Only {@link #registerTestPurchase} (for tests only)
 * makes it report a purchase. Every listener is called on the main looper, after the call
 * returns.
 */
public class BillingClient {
    /** The price every stand-in product shows. */
    static final String PRICE = "9,99 \u20ac";
    static final long PRICE_AMOUNT_MICROS = 9990000L;

    /** Purchases registered by tests: each {sku, type, token, orderId, time, acknowledged}. */
    private static final List<JSONObject> testPurchases = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    /** Describes each SKU asked for, under the type asked for, at the stand-in price. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            try {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", params.getSkuType())
                        .put("title", sku)
                        .put("description", sku)
                        .put("price", PRICE)
                        .put("price_amount_micros", PRICE_AMOUNT_MICROS)
                        .put("price_currency_code", "EUR");
                details.add(new SkuDetails(json.toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /** Answers the purchases of that type that tests registered; without any, an empty list. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (JSONObject entry : testPurchases) {
                if (entry.optString("type").equals(skuType)) {
                    purchases.add(toPurchase(entry));
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * Starts no store screen. The flow ends with USER_CANCELED, unless a test registered a
     * purchase of this SKU: then it ends OK with that purchase.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String sku = params.skuDetails.getSku();
        Purchase bought = null;
        synchronized (BillingClient.class) {
            for (JSONObject entry : testPurchases) {
                if (entry.optString("sku").equals(sku)) {
                    bought = toPurchase(entry);
                }
            }
        }
        if (bought == null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(bought);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
        return result(BillingResponseCode.OK);
    }

    /** Marks a registered purchase acknowledged; an unknown token is ITEM_NOT_OWNED. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            for (JSONObject entry : testPurchases) {
                if (entry.optString("token").equals(params.getPurchaseToken())) {
                    putQuietly(entry, "acknowledged", true);
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult billingResult = result(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    /** Removes a registered purchase, so it can be bought again; an unknown token is ITEM_NOT_OWNED. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!ready) {
            mainHandler.post(() -> listener.onConsumeResponse(disconnected(), token));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            Iterator<JSONObject> iterator = testPurchases.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().optString("token").equals(token)) {
                    iterator.remove();
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult billingResult = result(code);
        mainHandler.post(() -> listener.onConsumeResponse(billingResult, token));
    }

    /**
     * For tests only: records a completed, not yet acknowledged purchase of sku (skuType "inapp"
     * or "subs"). Later purchase queries of that type report it, and so does the next purchase
     * flow for that SKU. Nothing else ever registers a purchase.
     */
    public static synchronized void registerTestPurchase(String sku, String skuType) {
        JSONObject entry = new JSONObject();
        putQuietly(entry, "sku", sku);
        putQuietly(entry, "type", skuType);
        putQuietly(entry, "token", "stand-in-token-" + sku);
        putQuietly(entry, "orderId", "GPA.STAND-IN-" + (testPurchases.size() + 1));
        putQuietly(entry, "time", System.currentTimeMillis());
        putQuietly(entry, "acknowledged", false);
        testPurchases.add(entry);
    }

    /** For tests only: forgets every purchase registered with registerTestPurchase. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
    }

    private Purchase toPurchase(JSONObject entry) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", entry.optString("orderId"))
                    .put("packageName", context.getPackageName())
                    .put("productIds", new JSONArray().put(entry.optString("sku")))
                    .put("purchaseTime", entry.optLong("time"))
                    .put("purchaseState", 0)
                    .put("purchaseToken", entry.optString("token"))
                    .put("quantity", 1)
                    .put("acknowledged", entry.optBoolean("acknowledged"));
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putQuietly(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    /** Response codes of BillingResult. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }
}
