package pricing;

import app.billing.BillingManager;

/** The store's price text for a course's product id; the id itself while the store has no details. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static CharSequence format(String sku) {
        String price = BillingManager.getPrice(sku);
        return price.isEmpty() ? sku : price;
    }
}
