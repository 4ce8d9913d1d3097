/*
 * Click handler for the subscription screen, with the action chosen by the index given at
 * construction. Index 0 selects the monthly plan and index 1 the annual plan. Either choice stores
 * its SKU id in the view's annualSkuId field, highlights its own card, greys the other, and shows
 * price, billing period and trial text once its SkuDetails are loaded. Any other index starts the
 * billing flow for whichever SKU id is currently stored, after a tap-debounce check. The purchase
 * tap buys the plan selected last, so the order of taps decides which SKU is bought.
 */
package app.shop;

import android.view.View;

import app.billing.BillingActivity;
import app.billing.BillingManager;
import api.ApiUrls;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.shop.SubscriptionView;

import com.sylafen.mypo.databinding.ActivitySubscriptionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
   public final int index;
   public final SubscriptionView subscriptionView;

   public SubscriptionClickListener(SubscriptionView subscriptionView, int index) {
      this.index = index;
      this.subscriptionView = subscriptionView;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      SubscriptionView subscriptionView = this.subscriptionView;
      String sku;
      SkuDetails details;
      ActivitySubscriptionBinding binding;
      if (index != 0) {
         if (index != 1) {
            Intrinsics.checkNotNullParameter(subscriptionView, "this$0");
            // This field holds the SKU id of whichever plan was selected last, monthly or annual.
            sku = subscriptionView.annualSkuId;
            Intrinsics.checkNotNullParameter(sku, "sku");
            boolean canPurchase;
            // Ignore repeated taps within the delay
            if (System.currentTimeMillis() - subscriptionView.startTime > subscriptionView.delayMillis) {
               subscriptionView.startTime = System.currentTimeMillis();
               canPurchase = true;
            } else {
               canPurchase = false;
            }

            if (canPurchase) {
               // If no details are found for the SKU, or the billing client is not set, the tap
               // does nothing and shows no message.
               details = BillingActivity.findSkuDetails(sku);
               if (details != null) {
                  BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                  BillingClient billingClient = BillingManager.billingClient;
                  if (billingClient != null) {
                     // The subscription view itself is passed as the activity that launches the
                     // purchase flow.
                     billingClient.launchBillingFlow(subscriptionView, params);
                  }
               }
            }
         } else {
            Intrinsics.checkNotNullParameter(subscriptionView, "this$0");
            // Selecting a plan only records its id and updates the display. No purchase starts
            // until a tap with another index.
            subscriptionView.annualSkuId = "price_sub_a";
            binding = subscriptionView.binding;
            // binding is read again and checked before each use. If the view's binding was never
            // initialized, this throws UninitializedPropertyAccessException naming "binding".
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.cardMonthly.setBackgroundResource(R.drawable.bg_card_grey);
            binding = subscriptionView.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.cardAnnual.setBackgroundResource(R.drawable.bg_card_grey_srtoke_rosypink);
            // The texts change only once SkuDetails for the annual plan are loaded. Before that,
            // only the card highlight changes.
            details = subscriptionView.annualSku;
            if (details != null) {
               binding = subscriptionView.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               String price = details.getPrice();
               Intrinsics.checkNotNullExpressionValue(price, "it.price");
               // Zero decimals are removed from the price, and the result is joined with the
               // per-year text through ApiUrls.withPath.
               binding.textPrice.setText(ApiUrls.withPath(SubscriptionView.removeZeroDecimals(price), subscriptionView.getString(R.string.subscriptionYearText)));
               binding = subscriptionView.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.textBillingPeriod.setText(subscriptionView.getString(R.string.subscriptionBillingStartPeriodAnnual));
               binding = subscriptionView.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.textTryIt.setText(subscriptionView.getString(R.string.subscriptionTryItAnnual));
            }
         }
      } else {
         Intrinsics.checkNotNullParameter(subscriptionView, "this$0");
         // Mirrors the annual branch, using the monthly id, highlight, SkuDetails and monthly
         // texts.
         subscriptionView.annualSkuId = "price_sub_m";
         binding = subscriptionView.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding.cardMonthly.setBackgroundResource(R.drawable.bg_card_grey_srtoke_rosypink);
         binding = subscriptionView.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         binding.cardAnnual.setBackgroundResource(R.drawable.bg_card_grey);
         details = subscriptionView.monthlySku;
         if (details != null) {
            binding = subscriptionView.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            String price = details.getPrice();
            Intrinsics.checkNotNullExpressionValue(price, "it.price");
            binding.textPrice.setText(ApiUrls.withPath(SubscriptionView.removeZeroDecimals(price), subscriptionView.getString(R.string.subscriptionMonthText)));
            binding = subscriptionView.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.textBillingPeriod.setText(subscriptionView.getString(R.string.subscriptionBillingStartPeriod));
            binding = subscriptionView.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.textTryIt.setText(subscriptionView.getString(R.string.subscriptionTryIt));
         }
      }

   }
}
