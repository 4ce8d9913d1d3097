// Hand-written view binding of the redeem code banner include (layout view_banner_redeem_code).
package banner;

import android.view.View;

public final class RedeemBannerBinding {
    public final View root;

    private RedeemBannerBinding(View root) {
        this.root = root;
    }

    public static RedeemBannerBinding bind(View rootView) {
        return new RedeemBannerBinding(rootView);
    }
}
