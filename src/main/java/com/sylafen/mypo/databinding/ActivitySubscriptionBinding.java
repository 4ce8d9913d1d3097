// Hand-written view binding of the subscription screen (layout activity_subscription). The card,
// text and price names are the same views under the names SubscriptionClickListener uses.
package com.sylafen.mypo.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ActivitySubscriptionBinding {
    public final RelativeLayout root;
    public final RelativeLayout btnSubscribe;
    public final RelativeLayout containerAnnual;
    public final RelativeLayout containerMonthly;
    public final TextView lblAnnualPriceAnual;
    public final TextView lblAnnualPriceMonth;
    public final TextView lblMonthlyPrice;
    public final TextView lblSubscriptionButtonPrice;
    /**
     * cardAnnual and cardMonthly point at the same objects as containerAnnual and
     * containerMonthly, so styling one name changes what the other shows.
     */
    public final RelativeLayout cardAnnual;
    public final RelativeLayout cardMonthly;
    /**
     * textPrice points at the same TextView as lblSubscriptionButtonPrice.
     */
    public final TextView textPrice;
    /**
     * textBillingPeriod and textTryIt exist only under these names; their views come from the
     * lblSubscriptionCardsBillingPeriod and lblSubscriptionTryIt arguments.
     */
    public final TextView textBillingPeriod;
    public final TextView textTryIt;

    /**
     * Public and does no lookup: the caller passes every view in this order, with root last, and
     * two swapped containers would swap both a field and its alias.
     */
    public ActivitySubscriptionBinding(RelativeLayout btnSubscribe, RelativeLayout containerAnnual, RelativeLayout containerMonthly,
            TextView lblAnnualPriceAnual, TextView lblAnnualPriceMonth, TextView lblMonthlyPrice,
            TextView lblSubscriptionButtonPrice, TextView lblSubscriptionCardsBillingPeriod,
            TextView lblSubscriptionTryIt, RelativeLayout root) {
        this.root = root;
        this.btnSubscribe = btnSubscribe;
        this.containerAnnual = containerAnnual;
        this.containerMonthly = containerMonthly;
        this.lblAnnualPriceAnual = lblAnnualPriceAnual;
        this.lblAnnualPriceMonth = lblAnnualPriceMonth;
        this.lblMonthlyPrice = lblMonthlyPrice;
        this.lblSubscriptionButtonPrice = lblSubscriptionButtonPrice;
        // The aliases are assigned from the same arguments, so cardAnnual == containerAnnual and
        // cardMonthly == containerMonthly hold for every instance.
        this.cardAnnual = containerAnnual;
        this.cardMonthly = containerMonthly;
        this.textPrice = lblSubscriptionButtonPrice;
        this.textBillingPeriod = lblSubscriptionCardsBillingPeriod;
        this.textTryIt = lblSubscriptionTryIt;
    }
}
